// Stand-in for the Bukkit API: the running server, as a plug-in sees it.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	HelpMap getHelpMap();

	PluginManager getPluginManager();

	CommandSender getConsoleSender();

	/** Runs tasks on the server's main thread. */
	BukkitScheduler getScheduler();

	/** Sends the message to the console and every online player; returns how many players got it. */
	int broadcastMessage(String message);
}
