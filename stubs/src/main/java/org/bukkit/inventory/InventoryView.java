/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {

	final Player player;
	final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public void close() {
		player.closeInventory();
	}
}
