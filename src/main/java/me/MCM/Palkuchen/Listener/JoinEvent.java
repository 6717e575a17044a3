/*
 * On join with "System.join" on, sets the broadcast join message from "Messages.join". If that key
 * is absent, it uses Main's default and stores it in the config, then saves. Separately, when
 * "System.star" is on, it puts a named nether star into the player's inventory.
 */
package me.MCM.Palkuchen.Listener;

import me.MCM.Palkuchen.main.Main;
import me.MCM.Palkuchen.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class JoinEvent implements Listener {

	//Join Message
	@EventHandler
	public static void onJoin(final PlayerJoinEvent e){
		
		FileConfiguration cfg = Main.getPlugin().getConfig();
		
		Player p = e.getPlayer();
		
		if(cfg.getBoolean("System.join")){
			
			if(cfg.getString("Messages.join") != null) {
				e.setJoinMessage(cfg.getString("Messages.join").replaceAll("&", "§").replace("[NAME]", p.getDisplayName()));
				
				Main.getPlugin().saveConfig();
			}
			
			else{
				cfg.set("Messages.join", Main.JoinMessage);
				e.setJoinMessage(Main.JoinMessage.replaceAll("&", "§").replace("[NAME]", p.getDisplayName()));
				
				Main.getPlugin().saveConfig();
			}	
			
		}
		
		if(cfg.getBoolean("System.star")) {
			ItemStack Star = new ItemBuilder(Material.NETHER_STAR).setDisplayname("§cGame Menü &7(Rechts Klick)").build();
			// Slot 8 is the last hotbar slot, and any item already there is replaced.
			p.getInventory().setItem(8, Star);
		}
	}
}
