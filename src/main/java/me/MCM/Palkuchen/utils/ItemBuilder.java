/*
 * Builds one ItemStack: setDisplayname stores a name in the item's meta and returns the builder
 * for chaining, and build gives back that same item.
 */
package me.MCM.Palkuchen.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack item;

	public ItemBuilder(Material material) {
		item = new ItemStack(material);
	}

	public ItemBuilder setDisplayname(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}

	public ItemStack build() {
		return item;
	}
}
