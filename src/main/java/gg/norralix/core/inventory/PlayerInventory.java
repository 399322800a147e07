/*
 * Wraps the Bukkit player inventory, which is named in full because this class shares its simple
 * name, and passes clear, contents and item in hand straight through.
 */
package gg.norralix.core.inventory;

import org.bukkit.inventory.ItemStack;

/**
 * A profile's view of the player's own inventory.
 */
public class PlayerInventory {

	final org.bukkit.inventory.PlayerInventory inventory;

	public PlayerInventory(org.bukkit.inventory.PlayerInventory inventory) {
		this.inventory = inventory;
	}

	public void clear() {
		inventory.clear();
	}

	public ItemStack[] getContents() {
		return inventory.getContents();
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
}
