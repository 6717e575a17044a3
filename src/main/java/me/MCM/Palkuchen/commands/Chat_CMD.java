/*
 * Toggles the global chat switch "System.chat" that the chat listener reads. Only players holding
 * the permission named under "Permissions.chat" or "Permissions.admin" may use it, and only
 * without arguments. Every other case gets a configured reply with the server name in front.
 */
package me.MCM.Palkuchen.commands;

import me.MCM.Palkuchen.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Chat_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
			FileConfiguration cfg = Main.getPlugin().getConfig();
			
			if (sender instanceof Player) {
				
				Player player = (Player) sender;
				String perms1 = cfg.getString("Permissions.chat");
				String perms2 = cfg.getString("Permissions.admin");

				// Both permission names are read from the config on each call, so a changed config
				// value applies to the next use.
				if (player.hasPermission(perms1) || player.hasPermission(perms2)) {

						if(args.length == 0) {
							
							// The flag is flipped and saved before the reply, so the new state
							// lasts across restarts. Disabling answers with
							// "Commands.chat.deaktiv" and enabling with "Commands.chat.aktiv".
							if(cfg.getBoolean("System.chat")){
								cfg.set("System.chat", false);
								
								Main.getPlugin().saveConfig();	
								
								player.sendMessage(cfg.getString("Server.name").replaceAll("&", "§") + cfg.getString("Commands.chat.deaktiv").replace("&", "§"));
								
							}else if(!cfg.getBoolean("System.chat")){
								cfg.set("System.chat", true);
								
								Main.getPlugin().saveConfig();	
								
								player.sendMessage(cfg.getString("Server.name").replaceAll("&", "§") + cfg.getString("Commands.chat.aktiv").replace("&", "§"));
									
							}
							
						}else{
							// Any argument, e.g. "/chat on", only gets the usage hint and changes
							// nothing.
							player.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.use").replace("&", "§") + " " + "/chat");
						}
				} else {
					player.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.noperms").replace("&", "§"));
				}
			}else{
				sender.sendMessage(cfg.getString("Server.name").replace("&", "§") + cfg.getString("Server.noplayer").replace("&", "§"));
			}
		
		return true;
	}
}
