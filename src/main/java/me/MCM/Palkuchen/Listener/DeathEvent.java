/*
 * When "System.death" is on, replaces the vanilla death message with the configured
 * "Messages.death" text. The dead player's display name is put in for [NAME], and each '&' becomes
 * the '§' colour prefix.
 */
package me.MCM.Palkuchen.Listener;

import me.MCM.Palkuchen.main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {
	
	@EventHandler
    public static void onDeath(final PlayerDeathEvent e){

        FileConfiguration cfg = Main.getPlugin().getConfig();

        Player p = e.getEntity();

        if(cfg.getBoolean("System.death")){
        	
        	if(cfg.getString("Messages.death") != null) {
                e.setDeathMessage(cfg.getString("Messages.death").replaceAll("&", "§").replace("[NAME]", p.getDisplayName()));

                Main.getPlugin().saveConfig();
            }

            else{
    			// With no message configured, the default from Main is written into the config, so
    			// the saved file gains the key.
    			cfg.set("Messages.death", Main.DeathMessage);
    			e.setDeathMessage(Main.DeathMessage.replaceAll("&", "§").replace("[NAME]", p.getDisplayName()));

                Main.getPlugin().saveConfig();
            }
        }
    }
}
