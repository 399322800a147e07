/*
 * Gives a profile a sidebar board that refreshes the online-player count once per second. setBoard
 * removes any board the profile already has and builds a new Board. It then registers itself on
 * the profile and starts a repeating sync task. The task ID is kept so remove can cancel it and
 * clear the profile's scoreboard.
 */
package gg.norralix.core.board;

import gg.norralix.core.CorePlugin;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.utils.message.CC;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;

public class Scoreboard {

	Profile p;
	Board b;
	Scoreboard instance;
	int taskID;

	public Scoreboard(Profile p) {
		this.p = p;
	}

	public void setBoard() {
		if (p.getBoard() != null) {
			p.getBoard().remove();
		}
		Board b = new Board(p.bukkit());
		b.updateTitle(CC.PRIMARY + CC.B + "Mineral");
		this.b = b;
		instance = this;
		p.setScoreboard(this);
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		// Runs at once and then every 20 ticks; each run redraws when the profile's board equals
		// this instance and calls remove otherwise.
		taskID = scheduler.scheduleSyncRepeatingTask(CorePlugin.INSTANCE, new Runnable() {
			public void run() {
				if (p.getBoard() != null) {
					if (p.getBoard().equals(instance)) {
						updateBoard(b);
					} else {
						remove();
					}
				}
			}
		}, 0L, 20L);
	}

	public void updateBoard(Board board) {
		board.updateLines(CC.BOARD_SEPARATOR, CC.ACCENT + "Online: " + CC.SECONDARY + Bukkit.getOnlinePlayers().size(),
				CC.BOARD_SEPARATOR);
	}

	public void remove() {
		Bukkit.getScheduler().cancelTask(taskID);
		p.removeScoreboard();
	}
}
