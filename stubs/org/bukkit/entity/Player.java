// Stand-in for Bukkit's Player: no op, no permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public record Location(int getBlockX, int getBlockY, int getBlockZ) {}

    String name;
    public Location location;
    public double health = 20;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public Location getLocation() { return location; }
    /**
     * No range check here, unlike Bukkit, which throws IllegalArgumentException for health outside
     * 0 to the maximum.
     */
    public void setHealth(double health) { this.health = health; }
    @Override public boolean hasPermission(String permission) { return false; }
}
