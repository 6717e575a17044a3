/*
 * Bukkit plugin entry point that wires up the plugin's commands and listeners and seeds its config
 * file with defaults. On enable it stores itself in a static field, binds three command executors,
 * and registers five listeners. It then checks each expected config key and writes a default only
 * where the key is missing. Any other class can reach the running instance through getPlugin,
 * which is only non-null between onEnable and onDisable.
 */
package me.MCM.Palkuchen.main;

import me.MCM.Palkuchen.Listener.ChatEvent;
import me.MCM.Palkuchen.Listener.CommandEvent;
import me.MCM.Palkuchen.Listener.DeathEvent;
import me.MCM.Palkuchen.Listener.JoinEvent;
import me.MCM.Palkuchen.Listener.QuitEvent;
import me.MCM.Palkuchen.commands.Chat_CMD;
import me.MCM.Palkuchen.commands.Clearchat_CMD;
import me.MCM.Palkuchen.commands.send_CMD;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Defaults used only to seed config keys that are absent; once a key exists in the config
	 * file, editing these constants no longer changes it.
	 */
	public static final String pre = "&aServer ";
	public static final String noperms = "&7Dazu hast du keine Rechte";
	public static final String noplayer = "&7Du bist kein Spieler";
	public static final String Use = "&7Bitte benutze";
	public static String JoinMessage = "&6[NAME] &aist dem Server beigetreten";
	public static String QuitMessage = "&6[NAME] &chat den Server verlassen";
	public static String DeathMessage = "&6[NAME] &bist gestorben";
	public static String ChatMessage = "&6[NAME] &8» §7[MESSAGE]";
	public static String ClearChat = "&6Der Chat wurde von dem Team gecleart !!!";
	public static String CMDChataktieviert = "&7Der Chat ist derzeitig deaktieviert";
	public static String CMDNOTEXSIST = "&7Der Befehl &c[MSG] &7Exsistiert nicht !";
	public static String CMDChataktiv = "&7Du hast den Chat aktieviert";
	public static String CMDChatdeaktiv = "&7Du hast den Chat deaktieviert";
	public static String msg = "&6";
	
	
	
	@Override
	
	public void onEnable() {
		// getConfig returns the in-memory configuration, loaded from the plugin's config.yml on
		// first use, so the checks below see whatever the file already holds.
		FileConfiguration cfg = getConfig();
		Bukkit.getConsoleSender().sendMessage("§aMcMessages ist aktiviert");
		// Set before the executors and listeners are created, so getPlugin already returns this
		// instance by the time any of them is built.
		plugin = this;
		// getCommand returns null for a name not declared in plugin.yml, so each of these three
		// names must be declared there or enabling fails with a NullPointerException.
		getCommand("chatclear").setExecutor(new Clearchat_CMD());
		getCommand("brodcast").setExecutor(new send_CMD());
		getCommand("chat").setExecutor(new Chat_CMD());
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinEvent(), this);
		pm.registerEvents(new QuitEvent(), this);
		pm.registerEvents(new DeathEvent(), this);
		pm.registerEvents(new ChatEvent(), this);
		pm.registerEvents(new CommandEvent(), this);
		
		// The System flags are checked with contains rather than read, so a value an admin set to
		// false is kept and only a missing key becomes true. Every default below is saved as soon
		// as it is added, so a first start with an empty config writes the file 22 times and later
		// starts write nothing.
		if(!cfg.contains("System.join")) {
			cfg.set("System.join", true);
			saveConfig();
		}
		if(!cfg.contains("System.quit")) {
			cfg.set("System.quit", true);
			saveConfig();
		}
		if(!cfg.contains("System.chat")) {
			cfg.set("System.chat", true);
			saveConfig();
		}
		if(!cfg.contains("System.death")) {
			cfg.set("System.death", true);
			saveConfig();
		}
		if(!cfg.contains("System.cmdnotexsist")) {
			cfg.set("System.cmdnotexsist", true);
			saveConfig();
		}
		
		if(!cfg.contains("System.chat")) {
			cfg.set("System.chat", true);
			saveConfig();
		}
		
		// The text entries are tested with getString against null, so a key that is present keeps
		// its value even if it is an empty string.
		if(cfg.getString("Messages.quit") == null) {
			cfg.set("Messages.quit", QuitMessage);
			saveConfig();
			
		}
		if(cfg.getString("Messages.join") == null) {
			cfg.set("Messages.join", JoinMessage);
			saveConfig();
		}
		if(cfg.getString("Messages.chat") == null) {
			cfg.set("Messages.chat", ChatMessage);
			saveConfig();
		}
		if(cfg.getString("Messages.death") == null) {
			cfg.set("Messages.death", DeathMessage);
			saveConfig();
		}
		if(cfg.getString("Messages.cmdnotexsist") == null) {
			cfg.set("Messages.cmdnotexsist", CMDNOTEXSIST);
			saveConfig();
		}
		if(cfg.getString("Server.name") == null) {
			cfg.set("Server.name", pre);
			saveConfig();
		}
		if(cfg.getString("Server.noperms") == null) {
			cfg.set("Server.noperms", noperms);
			saveConfig();
		}
		if(cfg.getString("Server.noplayer") == null) {
			cfg.set("Server.noplayer", noplayer);
			saveConfig();
		}
		if(cfg.getString("Server.use") == null) {
			cfg.set("Server.use", Use);
			saveConfig();
		}
		if(cfg.getString("Commands.clearchat") == null) {
			cfg.set("Commands.clearchat", ClearChat);
			saveConfig();
		}
		if(cfg.getString("Commands.chat.aktiv") == null) {
			cfg.set("Commands.chat.aktiv", CMDChataktiv);
			saveConfig();
			
		}
		if(cfg.getString("Commands.chat.deaktiv") == null) {
			cfg.set("Commands.chat.deaktiv", CMDChatdeaktiv);
			saveConfig();
			
		}
		if(cfg.getString("Commands.chat.aktiviert") == null) {
			cfg.set("Commands.chat.aktiviert", CMDChataktieviert);
			saveConfig();
			
		}
		// Permission node names are stored as config values rather than fixed in code, so they can
		// be renamed by editing the file.
		if(cfg.getString("Permissions.admin") == null) {
			cfg.set("Permissions.admin", "System.admin");
			saveConfig();
			
		}
		
		if(cfg.getString("Permissions.clearchat") == null) {
			cfg.set("Permissions.clearchat", "System.clearchat");
			saveConfig();
			
		}
		if(cfg.getString("Permissions.brodcast") == null) {
			cfg.set("Permissions.brodcast", "System.brodcast");
			saveConfig();
			
		}
		if(cfg.getString("Permissions.chat") == null) {
			cfg.set("Permissions.chat", "System.chat");
			saveConfig();
			
		}
		
	}
	
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage("§cMcMessages ist deaktiviert");
		// Clearing the field makes getPlugin return null after shutdown instead of handing out a
		// disabled instance.
		plugin = null;
		
	}
	
	private static Main plugin;
   
	
	/**
	 * Returns null before onEnable has run and after onDisable, so callers outside that window
	 * must not assume an instance.
	 */
	public static Main getPlugin() {
		return plugin;
	}

}
