// Stand-in for the Bukkit API: a player online at the stand-in server, who holds the permission
// nodes given at join; what is sent to the player is printed as "[to NAME] message".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final List<String> permissions;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, List<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
