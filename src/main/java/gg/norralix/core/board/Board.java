package gg.norralix.core.board;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * A player's sidebar: a title and lines, top to bottom.
 */
public class Board {

	final org.bukkit.scoreboard.Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	final Objective objective = scoreboard.registerNewObjective("board", "dummy");

	public Board(Player player) {
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		player.setScoreboard(scoreboard);
	}

	public void updateTitle(String title) {
		objective.setDisplayName(title);
	}

	public void updateLines(String... lines) {
		// Every old entry is reset first, so a shorter list leaves none of the earlier lines
		// behind.
		for (String entry : scoreboard.getEntries()) {
			scoreboard.resetScores(entry);
		}
		// Scores count down so the first line shows on top: three lines get 3, 2 and 1.
		for (int i = 0; i < lines.length; i++) {
			// A sidebar shows each entry once, so every line ends in its own colour code; two equal
			// lines then both show.
			objective.getScore(lines[i] + ChatColor.values()[i]).setScore(lines.length - i);
		}
	}
}
