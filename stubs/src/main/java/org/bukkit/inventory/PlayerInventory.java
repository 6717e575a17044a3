// Stand-in for the Bukkit API: a player's 36 slots; 0 to 8 are the hotbar.
package org.bukkit.inventory;

public class PlayerInventory {

	private final ItemStack[] contents = new ItemStack[36];

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public ItemStack[] getContents() {
		return contents;
	}
}
