/*
 * Walks the rank command as an operator through create, prefix, color, power, grant, list, delete
 * and its help output. It checks both the chat replies and the ranks and players tables. Grants go
 * to an online player, to an offline player who has joined before, and to a name never seen;
 * rank_name is written to the database in the first two cases.
 */
package gg.norralix.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.norralix.core.managers.RankManager;
import gg.norralix.core.sql.SQLManager;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class RankTest extends ServerTest {

	@Test
	void rankSubcommands() throws Exception {
		CraftPlayer boss = op("Boss");
		CraftPlayer pat = join("Pat");
		offline("Oli");
		boss.performCommand("rank create Elite");
		assertEquals("Created rank Elite", last(boss));
		// Rank names clash regardless of case, so "elite" is refused.
		boss.performCommand("rank create elite");
		assertEquals("\u2716 Error \u2716 That rank already exists.", last(boss));
		boss.performCommand("rank prefix Elite &b[E]");
		boss.performCommand("rank color Elite &d");
		// Asking for owner power sets member, as the reply shows.
		boss.performCommand("rank power Elite owner");
		assertEquals("Power of Elite set to member", last(boss));
		boss.performCommand("rank power Elite admin");
		assertEquals("Power of Elite set to admin", last(boss));
		// The stored row holds the prefix with & turned into §, admin power as 1, and the colour
		// §d.
		assertArrayEquals(new Object[] { "\u00a7b[E]", 1, "\u00a7d" },
				SQLManager.query("SELECT prefix, power, color FROM ranks WHERE name = ?", "Elite").get(0));

		boss.performCommand("rank grant Elite Pat");
		assertEquals("Elite", profile(pat).getRank().getRankName());
		boss.performCommand("rank grant Elite Oli");
		assertEquals("Oli now has the rank Elite", last(boss));
		// stored() reads the column from the players row for that name, so both the offline and
		// the online grant were written.
		assertEquals("Elite", stored("rank_name", "Oli"));
		assertEquals("Elite", stored("rank_name", "Pat"));
		boss.performCommand("rank grant Elite Nobody");
		assertEquals("\u2716 Error \u2716 That player has never joined.", last(boss));
		boss.performCommand("rank grant Elite");
		// Grant with no player name gets the usage line.
		assertEquals("Usage: /rank grant <Rank> <Player>.", last(boss));

		boss.performCommand("rank list");
		assertTrue(last(boss).contains("Elite"));
		boss.performCommand("rank delete Elite");
		assertEquals("Deleted rank Elite", last(boss));
		assertNull(RankManager.getRankByName("Elite"));
		assertTrue(SQLManager.query("SELECT name FROM ranks WHERE name = ?", "Elite").isEmpty());
		boss.performCommand("rank delete Elite");
		assertEquals("\u2716 Error \u2716 That rank does not exist.", last(boss));

		// An unknown subcommand prints seven lines, ending with the delete usage.
		int before = boss.messages.size();
		boss.performCommand("rank what");
		assertEquals(before + 7, boss.messages.size());
		assertEquals("/rank delete <Rank>", last(boss));
	}
}
