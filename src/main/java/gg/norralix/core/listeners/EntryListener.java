/*
 * Ties the profile lifecycle to connection events: a ban check before login, a scoreboard on join,
 * and cleanup on quit. Pre-login runs off the main thread and works from the UUID alone, since no
 * Player object exists yet.
 */
package gg.norralix.core.listeners;

import gg.norralix.core.board.Scoreboard;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EntryListener implements Listener {

	/**
	 * The new profile loads its stored data and language; the sidebar starts at once.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Profile profile = ProfileManager.getProfile(e.getPlayer());

		new Scoreboard(profile).setBoard();
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Profile profile = ProfileManager.getProfile(e.getPlayer());

		// The scoreboard is removed while the profile is still registered, and then the profile is
		// dropped from ProfileManager.
		profile.removeScoreboard();
		ProfileManager.remove(profile);
	}

	@EventHandler
	public void onPlayerLogin(AsyncPlayerPreLoginEvent e) {
		boolean banned = ProfileManager.isBanned(e.getUniqueId());
		if (banned) {
			StringBuilder sb = new StringBuilder();
			sb.append(ChatMessages.BANNED.toString());
			sb.append("\n");
			// The reason shown is fixed text, not read from the stored ban.
			sb.append(ChatMessages.PUNISH_REASON.clone().replace("%reason%", "Breaking the rules"));
			sb.append("\n");
			long daysRemaining = ProfileManager.getDaysRemainingOfBan(e.getUniqueId());
			// 10000 days or more is shown as a permanent ban
			sb.append(ChatMessages.PUNISH_TIME.clone().replace("%time%",
					daysRemaining >= 10000L ? "Permanent" : daysRemaining + " days"));
			// KICK_BANNED rejects the connection and shows the built multi-line text as the kick
			// screen.
			e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_BANNED, sb.toString());
			return;
		}

	}

}
