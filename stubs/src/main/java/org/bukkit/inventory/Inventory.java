/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.inventory;

public class Inventory {

	final InventoryHolder holder;
	final String title;
	ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] items) {
		// Longer arrays are cut short; CraftBukkit throws instead.
		this.items = java.util.Arrays.copyOf(items, this.items.length);
	}

	public void clear() {
		items = new ItemStack[items.length];
	}
}
