/*
 * Clears every player's chat window by broadcasting 150 empty lines, then announces the clear with
 * the configured "Commands.clearchat" text. Only players with the "Permissions.clearchat" or
 * "Permissions.admin" permission may run it, without arguments, and non-player senders are
 * refused.
 */
package me.MCM.Palkuchen.commands;

import me.MCM.Palkuchen.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Clearchat_CMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender,  Command cmd, String label, String[] args) {
		FileConfiguration cfg = Main.getPlugin().getConfig();
		
		if (sender instanceof Player) {
			Player player = (Player) sender;
			String perms1 = cfg.getString("Permissions.clearchat");
			String perms2 = cfg.getString("Permissions.admin");

			if (player.hasPermission(perms1) || player.hasPermission(perms2)) {
				
				if(args.length == 0) {
					// 150 blank lines push earlier messages out of view in each client's chat
					// window. They are not deleted from the client's history.
					for(int i = 0; i < 150; i++) {
						Bukkit.broadcastMessage("");
					}
					
					Bukkit.broadcastMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Commands.clearchat").replace("&", "§"));
					
				}else {
					player.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.use").replace("&", "§") + " " + "/chatclear");
				}
			} else {
				player.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.noperms").replace("&", "§"));
			}
			
		} else {
			sender.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.noplayer").replace("&", "§"));
		}
		// Returning true in every case means Bukkit never prints the command's usage text itself.
		return true;
	}
}
