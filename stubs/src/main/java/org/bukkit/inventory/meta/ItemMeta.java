/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

	String displayName;
	List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}
}
