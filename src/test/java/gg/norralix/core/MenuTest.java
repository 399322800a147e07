/*
 * Exercises the inventory menus the plug-in opens: settings, language, and the two-step menus
 * behind ban and mute, plus the unban and unmute commands. Each test opens a menu with a command
 * and drives it with server.click on a top-inventory slot. It then checks player time, profile
 * flags, stored columns or ProfileManager's punishment queries. Ban and mute run against an online
 * target and against an offline one made by offline(), and both end in the same reply form.
 */
package gg.norralix.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.norralix.core.entity.PunishmentReason;
import gg.norralix.core.entity.PunishmentType;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.entity.Severity;
import gg.norralix.core.managers.ProfileManager;

import java.sql.Date;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {

	@Test
	void settingsItemsDoTheirJobs() throws Exception {
		CraftPlayer ivy = join("Ivy");
		Profile profile = profile(ivy);
		ivy.performCommand("settings");
		// Slot 0 toggles the player's time: 13000 on the first click, 1000 on the second.
		server.click(ivy, 0);
		assertEquals(13000, ivy.getPlayerTime());
		server.click(ivy, 0);
		assertEquals(1000, ivy.getPlayerTime());
		// Slots 1 to 3 switch off global chat, messaging and translation, which are checked
		// together below.
		server.click(ivy, 1);
		server.click(ivy, 2);
		server.click(ivy, 3);
		assertFalse(profile.getGlobalChatEnabled() || profile.getMessaging() || profile.getTranslate());
		// The settings menu stays open after its clicks, unlike the language menu.
		assertNotNull(ivy.getOpenInventory().getTopInventory().getItem(0));
	}

	@Test
	void languageMenuSetsTheLanguage() throws Exception {
		CraftPlayer lea = join("Lea");
		lea.performCommand("lang");
		Inventory menu = lea.getOpenInventory().getTopInventory();
		assertEquals(54, menu.getSize());
		int slot = 0;
		// Searches from slot 0 for the item named German rather than relying on a fixed position.
		while (!"German".equals(menu.getItem(slot).getItemMeta().getDisplayName())) {
			slot++;
		}
		server.click(lea, slot);
		assertEquals("de", profile(lea).LANGUAGE);
		assertEquals("Your language is now German", last(lea));
		// Choosing a language closes the menu, so there is no top inventory and the profile holds
		// no open menu.
		assertNull(lea.getOpenInventory().getTopInventory());
		assertNull(profile(lea).getOpenMenu());
	}

	@Test
	void banThroughBothMenusOnlineAndOffline() throws Exception {
		CraftPlayer judge = op("Judge");
		CraftPlayer rex = join("Rex");
		judge.performCommand("ban Rex");
		// Two clicks, one per menu: slots 0 then 1 give a 30-day ban for Unfair Advantage.
		server.click(judge, 0);
		server.click(judge, 1);
		assertEquals("You are banned from this server.\nReason: Unfair Advantage\nTime: 30 days",
				last(java.util.Arrays.asList(rex.kickMessage)));
		// The banned player is kicked and removed from the online players.
		assertFalse(server.getOnlinePlayers().contains(rex));
		assertEquals("Rex was banned (30 days)", last(judge));
		// Right after banning, 30 days remain.
		assertEquals(30, ProfileManager.getDaysRemainingOfBan(rex.getUniqueId()));

		UUID sid = offline("Sid");
		judge.performCommand("ban Sid");
		// For the offline target, slots 2 then 0 give a 7-day ban.
		server.click(judge, 2);
		server.click(judge, 0);
		assertEquals("Sid was banned (7 days)", last(judge));
		assertTrue(ProfileManager.isBanned(sid));
		// A name that never joined gets the usage line.
		judge.performCommand("ban Nobody");
		assertEquals("/ban <Player>", last(judge));
	}

	@Test
	void muteThroughBothMenusOnlineAndOffline() throws Exception {
		CraftPlayer judy = op("Judy");
		CraftPlayer tom = join("Tom");
		judy.performCommand("mute Tom");
		// Slots 0 then 0 give a 7-day mute.
		server.click(judy, 0);
		server.click(judy, 0);
		assertEquals("Tom was muted (7 days)", last(judy));
		assertTrue(profile(tom).isMuted());
		// muted_until is stored in milliseconds. Checking only for more than 6 days ahead allows
		// for time passing during the test.
		assertTrue((Long) stored("muted_until", "Tom") > System.currentTimeMillis() + 6 * DAY);

		offline("Uma");
		judy.performCommand("mute Uma");
		// Slots 1 then 4 give a permanent mute.
		server.click(judy, 1);
		server.click(judy, 4);
		assertEquals("Uma was muted (Permanent)", last(judy));
		CraftPlayer uma = join("Uma");
		// Chat from a muted player is answered with the mute notice.
		server.chat(uma, "hello");
		assertEquals("You are muted.\nReason: Breaking the rules\nTime: Permanent", last(uma));
	}

	@Test
	void unbanFromAPlayerAndFromTheConsole() throws Exception {
		CraftPlayer jay = op("Jay");
		// Both are banned under the name "x", yet unbanning by the joined name still finds them.
		UUID vic = offline("Vic"), wes = offline("Wes");
		for (UUID uuid : new UUID[] { vic, wes }) {
			ProfileManager.punishOffline(uuid, "x", PunishmentType.BAN, PunishmentReason.OTHER, Severity.SEVERE);
		}
		jay.performCommand("unban Vic");
		assertFalse(ProfileManager.isBanned(vic));
		assertEquals("Vic was unbanned", last(jay));

		// The console's message list is taken before dispatching, and the same list is read
		// afterwards.
		java.util.List<String> console = server.getConsoleSender().messages;
		server.dispatch(server.getConsoleSender(), "unban Wes");
		assertFalse(ProfileManager.isBanned(wes));
		assertEquals("Wes was unbanned", last(console));
		// pardon is another label for unban; an unknown name gets the usage line.
		server.dispatch(server.getConsoleSender(), "pardon Nobody");
		assertEquals("/unban <Player>", last(console));
		server.dispatch(server.getConsoleSender(), "unban");
		assertEquals("/unban <Player>", last(console));
	}

	@Test
	void unmuteOnlineAndOffline() throws Exception {
		CraftPlayer kay = op("Kay");
		CraftPlayer xia = join("Xia");
		// Muted for one day through the Profile, with a java.sql.Date.
		profile(xia).mute(new Date(System.currentTimeMillis() + DAY));
		kay.performCommand("unmute Xia");
		assertFalse(profile(xia).isMuted());
		assertEquals("Xia was unmuted", last(kay));

		UUID yan = offline("Yan");
		// The offline player's mute is set by the UUID string.
		ProfileManager.setMuted(yan.toString(), new Date(System.currentTimeMillis() + DAY));
		kay.performCommand("unmute Yan");
		// Unmuting an offline player stores 0 in muted_until.
		assertEquals(0L, stored("muted_until", "Yan"));
		assertEquals("Yan was unmuted", last(kay));
	}
}
