/*
 * Checks chat on the test server from ServerTest: rank formatting and mutes, who receives a line
 * under the global-chat, staff-chat and translation settings, and that a failed translation falls
 * back to the text as typed.
 */
package gg.norralix.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.norralix.core.managers.RankManager;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.rank.RankPower;

import java.sql.Date;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest {

	@Test
	void chatIsFormattedWithTheRankAndStoppedWhenMuted() throws Exception {
		Rank pro = new Rank("Pro");
		RankManager.registerRank(pro);
		pro.setPrefix("[Pro]");
		pro.setColor("\u00a7c");
		CraftPlayer ann = join("Ann");
		CraftPlayer ben = join("Ben");
		profile(ann).setRankNoDatabase(pro);
		server.chat(ann, "hi");
		// Expected form: the rank prefix, a space, the rank colour and name, then the separator
		// and the message.
		assertEquals("[Pro] \u00a7cAnn\u00a77: \u00a7rhi", ben.messages.get(ben.messages.size() - 1));

		// 3 days less a minute is 2 whole days, plus 1, so it shows as 3 days.
		profile(ann).mute(new Date(System.currentTimeMillis() + 3 * DAY - 60000));
		int received = ben.messages.size();
		server.chat(ann, "hello?");
		assertEquals("You are muted.\nReason: Breaking the rules\nTime: 3 days", last(ann));
		// Ben's count is unchanged, which shows the muted line was not delivered.
		assertEquals(received, ben.messages.size());
	}

	@Test
	void deliveryHonoursGlobalChatStaffChatAndTranslation() throws Exception {
		CraftPlayer eli = join("Eli");
		CraftPlayer dora = join("Dora", "5.0.0.9");
		CraftPlayer quiet = join("Quiet");
		Rank moderator = new Rank("Moderator");
		// The power is set directly and the rank is never registered, so nothing is stored.
		moderator.power = RankPower.ADMIN;
		CraftPlayer staff = join("Staff");
		profile(staff).setRankNoDatabase(moderator);
		quiet.performCommand("toggleglobalchat");
		int heard = quiet.messages.size();

		server.chat(eli, "hello world");
		settle();
		assertEquals("Eli: hallo welt", last(dora));
		assertEquals("Eli: hello world", last(staff));
		// Quiet turned global chat off, so hears nothing.
		assertEquals(heard, quiet.messages.size());

		profile(eli).setInStaffChat(true);
		server.chat(eli, "secret");
		settle();
		assertEquals("[Staff-Chat] Eli: secret", last(staff));
		// Dora's last line is still the earlier one, so the staff-chat line did not reach her.
		assertEquals("Eli: hallo welt", last(dora));
	}

	@Test
	void failedTranslationFallsBackToTheOriginalText() throws Exception {
		// The service knows no language of the US (es here), so it refuses.
		CraftPlayer sam = join("Sam", "8.8.8.8");
		CraftPlayer dirk = join("Dirk", "5.0.0.1");
		server.chat(sam, "hello world");
		settle();
		assertEquals("Sam: hello world", last(dirk));
	}
}
