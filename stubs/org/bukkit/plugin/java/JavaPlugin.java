// Stand-in for Bukkit's JavaPlugin, with its config.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public Server server;
    public String name;
    Map<String, Object> config;

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public File getDataFolder() { return new File("plugins", name); }
    public Command getCommand(String name) { return server.commands.get(name); }

    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        getDataFolder().mkdirs();
        if (!file.exists()) try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public JavaPlugin getConfig() {
        // Throws if config.yml is absent, where Bukkit falls back to the defaults bundled in the
        // jar.
        if (config == null) try (InputStream in = new FileInputStream(new File(getDataFolder(), "config.yml"))) {
            config = new Yaml().load(in);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public List<?> getList(String path) { return (List<?>) config.get(path); }
    /**
     * A missing key throws on unboxing here, where Bukkit's config returns false or 0.
     */
    public boolean getBoolean(String path) { return (Boolean) config.get(path); }
    public int getInt(String path) { return (Integer) config.get(path); }
}
