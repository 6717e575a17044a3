// Stand-in for the Bukkit API: the running server, as a plug-in sees it.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;

public interface Server {

	HelpMap getHelpMap();

	PluginManager getPluginManager();

	CommandSender getConsoleSender();

	/** Sends the message to the console and every online player; returns how many players got it. */
	int broadcastMessage(String message);
}
