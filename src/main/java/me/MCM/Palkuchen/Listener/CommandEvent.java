/*
 * Intercepts typed commands and, when the "System.cmdnotexsist" switch is on, answers any command
 * that the server's help map does not know with the configured message. It then cancels the event,
 * so the command goes no further.
 */
package me.MCM.Palkuchen.Listener;

import me.MCM.Palkuchen.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;

public class CommandEvent implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onUnknown(PlayerCommandPreprocessEvent e) {

		FileConfiguration cfg = Main.getPlugin().getConfig();
		String pre = cfg.getString("Server.name").replaceAll("&", "§");

		// Events already cancelled by another listener are left alone.
		if (!e.isCancelled()) {
			if (cfg.getBoolean("System.cmdnotexsist")) {
				Player p = e.getPlayer();
				// Only the first word is looked up, with its leading slash kept: "/spawn home"
				// gives "/spawn".
				String msg = e.getMessage().split(" ")[0];
				HelpTopic topic = Bukkit.getServer().getHelpMap()
						.getHelpTopic(msg);
				if (topic == null) {
					p.sendMessage(pre
							+ cfg.getString("Messages.cmdnotexsist")
									.replaceAll("&", "§")
									.replace("[MSG]", msg));
					e.setCancelled(true);
				}

			}
		}
	}
}
