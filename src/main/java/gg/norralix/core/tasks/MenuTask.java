/*
 * Wraps a Menu and returns that same instance from getMenu.
 */
package gg.norralix.core.tasks;

import gg.norralix.core.inventory.Menu;

public class MenuTask {

	Menu m;

	public MenuTask(Menu m) {
		this.m = m;
	}

	public Menu getMenu() {
		return m;
	}

}
