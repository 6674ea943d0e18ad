// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler: runs tasks on the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task once, delay ticks from now (at least one); returns its id. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	/** Runs the task delay ticks from now and then every period ticks; returns its id. */
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	void cancelTask(int taskId);

	void cancelTasks(Plugin plugin);
}
