package gg.norralix.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.entity.PunishmentReason;
import gg.norralix.core.entity.PunishmentType;
import gg.norralix.core.entity.Severity;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.managers.RankManager;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.sql.SQLManager;
import gg.norralix.core.utils.ReflectionUtil;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class EntryTest extends ServerTest {

	@Test
	void enableRegistersAllAndRanksSurviveARestart() throws Exception {
		// Exactly one Default row exists, even though ServerTest dropped the tables before the
		// first enable.
		assertEquals(1, SQLManager.query("SELECT name FROM ranks WHERE name = ?", "Default").size());
		// The trailing space of the first string is the separator that concat needs before
		// "toggletranslating".
		for (String label : "ping day night rank message reply help settings toggleglobalchat togglemessages hub "
				.concat("toggletranslating language setmaxplayers clear fly ban mute unban unmute staffchat list")
				.split(" ")) {
			// Dispatch returns true for each label; the label doubles as the failure message.
			assertTrue(server.dispatch(server.getConsoleSender(), label), label);
		}
		CraftPlayer mia = op("Mia");
		mia.performCommand("rank create Veteran");
		mia.performCommand("rank prefix Veteran &6V");
		mia.performCommand("rank grant Veteran Mia");

		// After onDisable, the profile list is empty and any query throws.
		plugin.onDisable();
		assertTrue(ProfileManager.getProfiles().isEmpty());
		assertThrows(Exception.class, () -> SQLManager.query("SELECT 1"));

		// enable() builds a new server and plugin, so Mia's rank must be reloaded from the
		// database. Its &6 prefix comes back as the § colour code.
		enable();
		Rank rank = profile(join("Mia")).getRank();
		assertEquals("Veteran", rank.getRankName());
		assertEquals("\u00a76V", rank.getPrefix());
	}

	@Test
	void joinLoadsStoredDataAndLanguageAndShowsTheSidebar() throws Exception {
		RankManager.registerRank(new Rank("Builder"));
		// The row is keyed by the name-based UUID of "OfflinePlayer:Jo", and muted_until is three
		// days ahead in milliseconds.
		SQLManager.update("INSERT INTO players (uuid, name, rank_name, muted_until) VALUES (?, ?, ?, ?)",
				UUID.nameUUIDFromBytes("OfflinePlayer:Jo".getBytes("UTF-8")).toString(), "Jo", "Builder",
				System.currentTimeMillis() + 3 * DAY);
		CraftPlayer jo = join("Jo", "5.1.2.3");
		Profile profile = profile(jo);
		assertEquals("Builder", profile.getRank().getRankName());
		assertTrue(profile.isMuted());
		assertEquals("de", profile.LANGUAGE);
		// The player-list name is coloured with §a.
		assertEquals("\u00a7aJo", jo.getPlayerListName());

		Scoreboard board = jo.getScoreboard();
		assertEquals("\u00a73\u00a7lMineral", board.getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		String separator = "--------------------";
		// Sidebar lines fill in asynchronously, so await polls instead of asserting at once.
		await(() -> board.getLines().equals(Arrays.asList(separator, "Online: 1", separator)));
		join("Kim");
		await(() -> board.getLines().contains("Online: 2"));

		// Quitting removes the profile from ProfileManager.
		server.quit(jo);
		assertFalse(ProfileManager.getProfiles().contains(profile));
	}

	@Test
	void bannedPlayerIsRefusedWithTheDaysLeftOrPermanent() throws Exception {
		UUID lou = offline("Lou");
		// OTHER with WARNING gives a 7-day ban whose reason reads "Breaking the rules".
		ProfileManager.punishOffline(lou, "Lou", PunishmentType.BAN, PunishmentReason.OTHER, Severity.WARNING);
		// The kick message is wrapped in a list so that last() strips its colours.
		assertEquals("You are banned from this server.\nReason: Breaking the rules\nTime: 7 days",
				last(Arrays.asList(server.connect("Lou", "127.0.0.1", 1).kickMessage)));

		// A second ban at EXTREMELY_SEVERE is permanent. endsWith checks the raw text, where
		// Permanent carries §c.
		ProfileManager.punishOffline(lou, "Lou", PunishmentType.BAN, PunishmentReason.OTHER, Severity.EXTREMELY_SEVERE);
		assertTrue(server.connect("Lou", "127.0.0.1", 1).kickMessage.endsWith("Time: \u00a7cPermanent"));
		// A refused connection never appears among the online players.
		assertFalse(server.getOnlinePlayers().stream().anyMatch(p -> p.getName().equals("Lou")));
	}

	@Test
	void setMaxPlayersRefusesTheNextJoin() throws Exception {
		CraftPlayer max = op("Max");
		// The finally block restores the limit of 20 so that later tests can still join.
		try {
			max.performCommand("setmaxplayers 1");
			assertEquals("Player limit set to 1", last(max));
			// With Max alone online and a limit of 1, Ned's connection is refused as full.
			assertEquals("The server is full!", server.connect("Ned", "127.0.0.1", 1).kickMessage);
		} finally {
			ReflectionUtil.setMaxPlayers(20);
		}
	}
}
