package org.bukkit.plugin.java;

/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}
}
