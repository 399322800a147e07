package gg.norralix.core.inventory;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.tasks.CommandTask;
import gg.norralix.core.tasks.MenuTask;

import java.util.List;

import land.strafe.api.collection.GlueList;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A chest of items, each with the action a click on it runs; update() adds them into the next
 * free slots each time the menu opens.
 */
public abstract class Menu {

	final String title;
	/**
	 * Parallel lists: index i of items and index i of actions both belong to slot i.
	 */
	final List<ItemStack> items = new GlueList<>();
	final List<Runnable> actions = new GlueList<>();
	boolean clickCancelled = false;
	Inventory inventory;

	protected Profile viewer;

	public Menu(String title) {
		this.title = title;
	}

	public void setClickCancelled(boolean clickCancelled) {
		this.clickCancelled = clickCancelled;
	}

	/**
	 * Fills the menu through add(); open() ignores the returned value.
	 */
	public abstract boolean update();

	public void add(ItemStack item, Runnable action) {
		items.add(item);
		actions.add(action);
	}

	public void add(ItemStack item, CommandTask task) {
		// The lambda reads viewer when clicked, so the command runs as whoever opened the menu
		// last.
		add(item, () -> viewer.bukkit().performCommand(task.getCommand()));
	}

	public void add(ItemStack item, MenuTask task) {
		add(item, () -> viewer.openMenu(task.getMenu()));
	}

	/**
	 * Fills the menu afresh and opens it in a chest of as many rows of nine as its items need.
	 */
	public void open(Profile profile) {
		viewer = profile;
		// Both lists are cleared before update(), or every open would append the items again.
		items.clear();
		actions.clear();
		update();
		// Rounds up to whole rows of nine: 10 items give (10 + 8) / 9 * 9 = 18 slots.
		inventory = Bukkit.createInventory(null, (items.size() + 8) / 9 * 9, title);
		for (int slot = 0; slot < items.size(); slot++) {
			inventory.setItem(slot, items.get(slot));
		}
		profile.bukkit().openInventory(inventory);
		profile.setOpenMenu(this);
		profile.setInventoryClickCancelled(clickCancelled);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void click(int slot) {
		// A slot with no item, or the negative slot of a click outside the window, runs nothing.
		if (slot >= 0 && slot < actions.size()) {
			actions.get(slot).run();
		}
	}
}
