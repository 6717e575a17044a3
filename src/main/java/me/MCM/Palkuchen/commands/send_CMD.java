/*
 * Broadcasts the arguments to all players as a server announcement, joined with single spaces and
 * shown after the server-name prefix and a fixed "»" marker in bold white. Players need the
 * permission under "Permissions.brodcast" or "Permissions.admin". An empty argument list gets the
 * usage hint instead.
 */
package me.MCM.Palkuchen.commands;

import me.MCM.Palkuchen.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class send_CMD implements CommandExecutor {

	/**
	 * Fetched once when the executor is built and reused for every command.
	 */
	FileConfiguration cfg = Main.getPlugin().getConfig();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		
		if (sender instanceof Player) {

			Player p = (Player) sender;
			String perms1 = cfg.getString("Permissions.brodcast");
			String perms2 = cfg.getString("Permissions.admin");

			if (p.hasPermission(perms1) || p.hasPermission(perms2)) {
				
				if(args.length >= 1) {
					// For example, arguments {"Server", "restarts"} become "Server restarts" after
					// the " §8» §f§l" marker.
					Bukkit.broadcastMessage(cfg.getString("Server.name").replace("&", "§") + " §8» §f§l" + String.join(" ", args));	
				} else {
					p.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.use").replace("&", "§" ) + " /brodcast <Nachricht>");
				}
				
			} else {
				p.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.noperms").replace("&", "§" ));
			}
			
		} else {
			sender.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.noplayer").replace("&", "§"));
		}
		
		return true;
	}
}
