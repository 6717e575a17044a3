// Stand-in for the Minecraft server: it loads the plug-in named by plugin.yml on the classpath, with
// the data folder plugins/<name>/, and takes console lines; what players and the console see is
// printed, one line each.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

	private final PrintStream out;
	private final CommandSender console;
	private final HelpMap helpMap = new HelpMap();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in, with its data folder under the given folder. */
	public StandInServer(File folder, PrintStream out) throws Exception {
		this.out = out;
		console = out::println;
		Bukkit.setServer(this);
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
		for (Object name : declared.keySet()) {
			commands.put(name.toString(), new PluginCommand());
			helpMap.addTopic(new HelpTopic("/" + name));
		}
		plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		StandInServer server = new StandInServer(new File(System.getProperty("user.dir")), out);
		out.println("Console: join NAME [PERMISSION ...] | NAME: TEXT | /COMMAND [ARGS] | quit NAME | die NAME | inv NAME | stop");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.handle(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	/** Takes one console line, as main describes, then runs the tasks handed to the scheduler. */
	public void handle(String line) {
		String[] words = line.split(" ");
		String name = words[0].endsWith(":") ? words[0].substring(0, words[0].length() - 1) : words.length == 2 ? words[1] : null;
		Player player = players.get(name);
		if (line.startsWith("/")) {
			run(console, line.substring(1));
		} else if (words[0].equals("join") && words.length >= 2) {
			player = new Player(words[1], Arrays.asList(words).subList(2, words.length), out);
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
			pluginManager.callEvent(event);
			broadcastUnlessNull(event.getJoinMessage());
		} else if (words[0].endsWith(":") && player != null) {
			chat(player, line.substring(words[0].length()).trim());
		} else if (words[0].equals("quit") && player != null) {
			PlayerQuitEvent event = new PlayerQuitEvent(player, name + " left the game");
			pluginManager.callEvent(event);
			players.remove(name);
			broadcastUnlessNull(event.getQuitMessage());
		} else if (words[0].equals("die") && player != null) {
			PlayerDeathEvent event = new PlayerDeathEvent(player, name + " died");
			pluginManager.callEvent(event);
			broadcastUnlessNull(event.getDeathMessage());
		} else if (words[0].equals("inv") && player != null) {
			ItemStack[] contents = player.getInventory().getContents();
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] != null) {
					out.println(slot + ": " + contents[slot].getType() + " " + contents[slot].getItemMeta().getDisplayName());
				}
			}
		} else if (!line.isEmpty()) {
			out.println("Unknown console line, or no such player online: " + line);
		}
		while (!tasks.isEmpty()) {
			tasks.remove(0).run();
		}
	}

	/** A line starting with '/' is a command, anything else a chat message. */
	private void chat(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				run(player, text.substring(1));
			}
		} else {
			// The chat event is called on the thread that took the console line, where a real
			// server calls it off the main thread.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
			}
		}
	}

	/** Disables the plug-in. */
	public void stop() {
		// Only the plug-in is disabled: players stay in the map and get no quit event, unlike a
		// real server, which disconnects them on shutdown.
		plugin.onDisable();
	}

	private void run(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void broadcastUnlessNull(String message) {
		if (message != null) {
			broadcastMessage(message);
		}
	}

	@Override
	public HelpMap getHelpMap() {
		return helpMap;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public BukkitScheduler getScheduler() {
		// Each call gives a new scheduler whose tasks wait in one shared queue until handle has
		// finished its line, where a real server runs them on a later tick; the task it returns
		// offers nothing.
		return (plugin, task) -> {
			tasks.add(task);
			return new BukkitTask() {
			};
		};
	}

	@Override
	public int broadcastMessage(String message) {
		out.println(message);
		return players.size();
	}
}
