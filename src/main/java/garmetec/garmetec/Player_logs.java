/*
 * Checks a configured list of players on a repeating timer. Startup reads player names and areas
 * from the config and schedules the task. Each run may append a timestamped block position for
 * each online player to logs.log, and kills any player standing inside an area. The lists and the
 * delay are read once, but the logging flag is read on every run.
 */
package garmetec.garmetec;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import garmetec.garmetec.commands.clearlogs;

public final class Player_logs extends JavaPlugin {

    @Override
    @SuppressWarnings("unchecked")
    public void onEnable() {
        getLogger().info("Loading Config...");
        saveDefaultConfig();
        // Plugin startup logic
        List<String> logged_players = (List<String>) getConfig().getList("logged_players");
        // Both lists are captured here and passed into the task, so config changes after enable
        // don't alter which players or areas are checked.
        List<List<Integer>> restricted_areas = (List<List<Integer>>) getConfig().getList("restricted_areas");
        getCommand("clearlogs").setExecutor(new clearlogs());
        getLogger().info("Init");
        log_location(logged_players, restricted_areas);

    }

    void log_location(List<String> player_list, List<List<Integer>> areas){
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                for (int i = 0; i < player_list.size(); i++){
                    // The lookup is by name and gives null for offline players, who are skipped.
                    Player player = getServer().getPlayer(player_list.get(i));
                    if (player != null) {
                        if (getConfig().getBoolean("logging-enable")) {
                            Date now = new Date();
                            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            String strDate = sdfDate.format(now);
                            logToFile("[" + strDate + "] " + player.getName() + " is at " + player.getLocation().getBlockX() + ", " + player.getLocation().getBlockY() + ", " + player.getLocation().getBlockZ());
                        }
                        // Each area is [minX, minZ, maxX, maxZ]
                        for (int x = 0; x < areas.size(); x++){
                            List<Integer> coords = areas.get(x);
                            // Bounds are strict and Y is ignored: for area [0, 0, 10, 10] only
                            // block X and Z from 1 to 9 count, so standing on an edge is allowed.
                            if (player.getLocation().getBlockX() > coords.get(0) && player.getLocation().getBlockX() < coords.get(2)){
                                if (player.getLocation().getBlockZ() > coords.get(1) && player.getLocation().getBlockZ() < coords.get(3)){
                                    // A player inside several overlapping areas is killed and
                                    // reported once per area.
                                    player.setHealth(0);
                                    getLogger().info(player.getName() + " Killed after entering restricted area");
                                }
                            }
                        }
                    }
                }



            }
        };
        // The first run happens immediately, then it repeats: check-delay 5 gives a period of 100
        // ticks.
        task.runTaskTimer(this, 0L, 20 * getConfig().getInt("check-delay")); //20 ticks in a second
    }
    /**
     * Opens the file in append mode for each message, creating the folder and file first if they
     * are absent. An IOException is only printed, so the timer keeps running.
     */
    public void logToFile(String message) {
        try
        {
            File dataFolder = getDataFolder();
            if(!dataFolder.exists())
            {
                dataFolder.mkdir();
            }

            File saveTo = new File(getDataFolder(), "logs.log");
            if (!saveTo.exists())
            {
                saveTo.createNewFile();
            }

            FileWriter fw = new FileWriter(saveTo, true);
            PrintWriter pw = new PrintWriter(fw);
            pw.println(message);

            pw.flush();
            pw.close();


        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getLogger().info("Shutdown");
    }
}
