/*
 * Builds an ItemStack of one material: name and lore change the held meta and return the builder
 * for chaining, and build writes the meta into the item.
 */
package gg.norralix.core.utils.item;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	final ItemStack item;
	final ItemMeta meta;

	public ItemBuilder(Material material) {
		item = new ItemStack(material);
		meta = item.getItemMeta();
	}

	public ItemBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder lore(String... lore) {
		meta.setLore(Arrays.asList(lore));
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
