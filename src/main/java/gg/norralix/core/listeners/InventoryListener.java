package gg.norralix.core.listeners;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.inventory.Menu;
import gg.norralix.core.managers.ProfileManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Runs the action of the clicked slot of a player's open menu, and forgets the menu once closed.
 */
public class InventoryListener implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// getProfile makes a profile for a player who has none.
		Profile profile = ProfileManager.getProfile((Player) e.getWhoClicked());
		Menu menu = profile.getOpenMenu();
		// With no menu open, clicks keep their normal behaviour.
		if (menu == null) {
			return;
		}
		// Decided before the action runs, since the action may open another menu.
		e.setCancelled(profile.getInventoryClickCancelled());
		// Clicks in the player's own inventory below are cancelled or not like the rest, but run
		// no action.
		if (menu.getInventory().equals(e.getClickedInventory())) {
			menu.click(e.getSlot());
		}
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		Profile profile = ProfileManager.getProfile((Player) e.getPlayer());
		// Only closing the menu's own chest forgets it. Closing any other inventory leaves the
		// menu recorded.
		if (profile.getOpenMenu() != null && profile.getOpenMenu().getInventory().equals(e.getInventory())) {
			profile.setOpenMenu(null);
		}
	}
}
