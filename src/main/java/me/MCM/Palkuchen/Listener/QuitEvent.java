/*
 * Handles leaving players the same way joins are handled: with "System.quit" on, the quit message
 * comes from "Messages.quit". If that key is absent, it comes from Main's default, which is then
 * stored in the config. [NAME] and '&' colour codes are substituted before the config is saved.
 */
package me.MCM.Palkuchen.Listener;

import me.MCM.Palkuchen.main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener{
	
	@EventHandler
	public static void onQuit(final PlayerQuitEvent e){
		
		FileConfiguration cfg = Main.getPlugin().getConfig();
		
		Player p = e.getPlayer();
		
		if(cfg.getBoolean("System.quit")){
			
			if(cfg.getString("Messages.quit") != null) {
				e.setQuitMessage(cfg.getString("Messages.quit").replaceAll("&", "§").replace("[NAME]", p.getDisplayName()));
				
				Main.getPlugin().saveConfig();
			}
			
			else{
				cfg.set("Messages.quit", Main.QuitMessage);
				e.setQuitMessage(Main.QuitMessage.replaceAll("&", "§").replace("[NAME]", p.getDisplayName()));
				
				Main.getPlugin().saveConfig();
			}
		}
	}
}
