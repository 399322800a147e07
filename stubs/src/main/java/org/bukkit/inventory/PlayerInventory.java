/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.inventory;

/** 36 slots, four armour slots, and the item in hand in slot 0. */
public class PlayerInventory extends Inventory {

	ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(null, 36, "Inventory");
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = java.util.Arrays.copyOf(items, 4);
	}

	public ItemStack getItemInHand() {
		return getItem(0);
	}
}
