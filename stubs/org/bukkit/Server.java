// Stand-in for a Bukkit server: loads the plug-in by plugin.yml, runs console lines.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public List<BukkitRunnable> tasks = new ArrayList<>();
    public Map<String, Command> commands = new HashMap<>();
    Map<String, Player> players = new HashMap<>();
    JavaPlugin plugin;
    long tick;

    public Server() throws Exception {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Object>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.name = (String) yml.get("name");
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine() && server.console(in.nextLine()));
        server.plugin.onDisable();
    }

    /**
     * Exact, case-sensitive match here, while Bukkit's getPlayer ignores case and also accepts a
     * name prefix.
     */
    public Player getPlayer(String name) { return players.get(name); }

    public boolean console(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "stop": return false;
            case "tp":
                players.computeIfAbsent(w[1], Player::new).location = new Player.Location(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                break;
            case "wait":
                for (long end = tick + 20 * Long.parseLong(w[1]); tick < end; tick++)
                    for (BukkitRunnable task : tasks)
                        if (task.next == tick) { task.run(); task.next += task.period; }
                break;
            default:
                Player player = players.get(w[0]);
                int i = player == null ? 0 : 1;
                Command command = commands.get(w[i]);
                // An unknown command is silently ignored here and onCommand's result is dropped,
                // whereas Bukkit reports unknown commands and sends the usage text when it returns
                // false.
                if (command != null) command.executor.onCommand(player == null ? new CommandSender() : player, command, w[i], Arrays.copyOfRange(w, i + 1, w.length));
        }
        return true;
    }
}
