// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    public long next, period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        // The delay is an absolute tick here, not counted from the current tick as in Bukkit.
        next = delay;
        this.period = period;
        plugin.getServer().tasks.add(this);
    }
}
