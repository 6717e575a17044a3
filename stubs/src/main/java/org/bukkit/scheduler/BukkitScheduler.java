// Stand-in for the Bukkit API: hands tasks to the server's main thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** Runs the task on the main thread, after what it is doing now. */
	BukkitTask runTask(Plugin plugin, Runnable task);
}
