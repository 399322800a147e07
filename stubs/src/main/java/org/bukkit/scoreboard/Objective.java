/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.scoreboard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Objective {

	/**
	 * Empty at first, unlike Bukkit, where it starts as the registered name.
	 */
	String displayName = "";
	DisplaySlot displaySlot;
	final Map<String, Score> scores = new ConcurrentHashMap<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.displaySlot = slot;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, key -> new Score());
	}
}
