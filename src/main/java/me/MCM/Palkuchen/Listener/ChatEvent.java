package me.MCM.Palkuchen.Listener;

import me.MCM.Palkuchen.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();
		FileConfiguration cfg = Main.getPlugin().getConfig();

		// This runs off the main thread, so the config is changed and saved on the main thread.
		// When chat is on, everyone chats in the configured format. When it is off, only holders
		// of the "System.chat" permission may still chat.
		if (cfg.getBoolean("System.chat")) {

			String Message = e.getMessage();
			// the message becomes part of the format string, so '%' must not reach it
			Message = Message.replace("%", "Prozent");

			if (cfg.getBoolean("System.chat")) {

				if (cfg.getString("Messages.chat") != null) {
					// Colour codes are converted before the name and message are inserted, so an
					// '&' typed by the player stays literal and does not become a colour code.
					e.setFormat(cfg.getString("Messages.chat")
							.replaceAll("&", "§").replace("[NAME]",
									p.getDisplayName()).replace("[MESSAGE]", Message));

					Bukkit.getScheduler().runTask(Main.getPlugin(), () -> Main.getPlugin().saveConfig());
				}else {
					// A missing format gets the default written back and saved, so later messages
					// take the branch above.
					Bukkit.getScheduler().runTask(Main.getPlugin(), () -> cfg.set("Messages.chat", Main.ChatMessage));
					e.setFormat(Main.ChatMessage.replaceAll("&", "§")
							.replace("[NAME]", p.getDisplayName()).replace("[MESSAGE]", Message));

					Bukkit.getScheduler().runTask(Main.getPlugin(), () -> Main.getPlugin().saveConfig());
				}
			}
		} else if (!(p.hasPermission("System.chat"))) {
			// Cancelling drops the message for every recipient.
			e.setCancelled(true);
			p.sendMessage(cfg.getString("Server.name").replace("&", "§")
					+ cfg.getString("Commands.chat.aktiviert")
							.replaceAll("&", "§"));

		} else {

			String Message = e.getMessage();
			Message = Message.replace("%", "Prozent");

			if (cfg.getString("Messages.chat") != null) {
				e.setFormat(cfg.getString("Messages.chat")
						.replaceAll("&", "§").replace("[NAME]",
								p.getDisplayName()).replace("[MESSAGE]", Message));

				Bukkit.getScheduler().runTask(Main.getPlugin(), () -> Main.getPlugin().saveConfig());
			}

			else {
				Bukkit.getScheduler().runTask(Main.getPlugin(), () -> cfg.set("Messages.chat", Main.ChatMessage));
				e.setFormat(Main.ChatMessage.replaceAll("&", "§")
						.replace("[NAME]", p.getDisplayName()).replace("[MESSAGE]", Message));

				Bukkit.getScheduler().runTask(Main.getPlugin(), () -> Main.getPlugin().saveConfig());
			}
		}
	}
}
