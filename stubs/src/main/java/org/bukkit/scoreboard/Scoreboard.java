/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Holds one objective, enough for a sidebar. */
public class Scoreboard {

	Objective objective;

	/**
	 * Replaces the sole objective; Bukkit throws on a name already registered.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		return objective = new Objective();
	}

	public Objective getObjective(DisplaySlot slot) {
		return objective != null && objective.displaySlot == slot ? objective : null;
	}

	public Set<String> getEntries() {
		return objective.scores.keySet();
	}

	public void resetScores(String entry) {
		objective.scores.remove(entry);
	}

	/** The sidebar's lines as a player sees them, highest score first. */
	public List<String> getLines() {
		List<String> entries = new ArrayList<>(getEntries());
		entries.sort((a, b) -> objective.scores.get(b).score - objective.scores.get(a).score);
		return entries.stream().map(org.bukkit.ChatColor::stripColor).collect(Collectors.toList());
	}
}
