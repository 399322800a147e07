/*
 * Drives the plug-in's player commands through performCommand on stub players, then checks the
 * chat replies, player state and profile flags. Each test joins fresh players with the ServerTest
 * helpers and reads replies with last(), which strips colour codes so the assertions compare plain
 * text. Operators come from op(). The last test shows that a non-operator needs enough rank power
 * to pass the command check, and that rank list still refuses an admin-power rank until the player
 * is made operator.
 */
package gg.norralix.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.rank.RankPower;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

	/**
	 * Plain text of the permission refusal, compared against replies after their colour codes are
	 * stripped.
	 */
	static final String DENIED = "You don't have the required permission to perform this command.";
	/**
	 * The error markers are literal characters in the message, so only colour codes differ from
	 * what the player receives.
	 */
	static final String MESSAGES_OFF = "\u2716 Error \u2716 That player has messages disabled.";

	@Test
	void pingShowsOwnOrNamedPlayersLatency() throws Exception {
		// Connected directly with ping 80 rather than through join(), which always uses 25. That
		// is why the player's own ping reads 80 while Quin reports 25.
		CraftPlayer pia = server.connect("Pia", "127.0.0.1", 80);
		join("Quin");
		pia.performCommand("ping");
		assertEquals("Your ping is 80ms", last(pia));
		pia.performCommand("ping Quin");
		assertEquals("Quin's ping is 25ms", last(pia));
	}

	@Test
	void dayAndNightSetThePlayersOwnTime() throws Exception {
		CraftPlayer ray = join("Ray");
		ray.performCommand("night");
		// Night sets player time 13000 and day sets 1000; the profile's night-mode flag follows
		// the command.
		assertEquals(13000, ray.getPlayerTime());
		assertTrue(profile(ray).getNightMode());
		assertEquals("Your time is now night", last(ray));
		ray.performCommand("day");
		assertEquals(1000, ray.getPlayerTime());
		assertFalse(profile(ray).getNightMode());
	}

	@Test
	void helpSendsInfoDiscordAndTwitter() throws Exception {
		CraftPlayer hal = join("Hal");
		hal.performCommand("help");
		// Compared against the whole raw message list, colour codes included. This also shows the
		// join itself sent Hal no chat lines.
		assertEquals(Arrays.asList("\u00a73Commands: \u00a7f/msg, /r, /settings, /language, /list, /ping, /day, /night, /hub",
				"\u00a73Discord: \u00a7fjoin our Discord server for news and support.",
				"\u00a73Twitter: \u00a7ffollow us on Twitter for updates."), hal.messages);
	}

	@Test
	void listNamesEveryOnlinePlayer() throws Exception {
		CraftPlayer sue = join("Sue");
		join("Ted");
		sue.performCommand("list");
		// Online-player order is not fixed, so both orders pass; the second argument puts the
		// actual line in the failure message.
		assertTrue(Arrays.asList("[Sue, Ted]", "[Ted, Sue]").contains(last(sue)), last(sue));
	}

	@Test
	void messageAndReply() throws Exception {
		CraftPlayer una = join("Una");
		CraftPlayer vee = join("Vee");
		vee.performCommand("r hi");
		assertEquals("\u2716 Error \u2716 Nobody has messaged you yet.", last(vee));
		una.performCommand("msg Vee hello there");
		// With colours stripped, two spaces separate From or To from the name.
		assertEquals("(From  Una) hello there", last(vee));
		assertEquals("(To  Vee) hello there", last(una));
		vee.performCommand("r hey you");
		assertEquals("(From  Vee) hey you", last(una));
		// A msg with no message text is answered with the usage line naming /message.
		una.performCommand("msg Vee");
		assertEquals("/message <Player> <Message>", last(una));

		// Once Una disables messages, both a reply and a direct msg to her give Vee the same
		// error.
		una.performCommand("togglemessages");
		vee.performCommand("r again");
		assertEquals(MESSAGES_OFF, last(vee));
		vee.performCommand("msg Una again");
		assertEquals(MESSAGES_OFF, last(vee));
	}

	@Test
	void togglesFlipTheirSettings() throws Exception {
		CraftPlayer wyn = join("Wyn");
		Profile profile = profile(wyn);
		wyn.performCommand("togglemessages");
		assertEquals("Private messages disabled", last(wyn));
		wyn.performCommand("toggleglobalchat");
		assertEquals("Global chat disabled", last(wyn));
		// toggleglobalchat also adds the player to the collection returned by getMessageDisabled;
		// tgc below removes them again.
		assertTrue(ProfileManager.getMessageDisabled().contains(wyn));
		wyn.performCommand("toggletranslating");
		assertEquals("Translation disabled", last(wyn));
		// All three flags started true, so one toggle each leaves them all false.
		assertFalse(profile.getMessaging() || profile.getGlobalChatEnabled() || profile.getTranslate());
		// tgc is a short label for toggleglobalchat and flips the flag back on.
		wyn.performCommand("tgc");
		assertTrue(profile.getGlobalChatEnabled());
		assertFalse(ProfileManager.getMessageDisabled().contains(wyn));
	}

	@Test
	void hubSendsConnectToTheConfiguredServer() throws Exception {
		CraftPlayer hugo = join("Hugo");
		hugo.performCommand("hub");
		// The config ServerTest writes sets hub-server to lobby, so hub sends a BungeeCord Connect
		// naming lobby.
		assertEquals(Arrays.asList("BungeeCord Connect lobby"), hugo.pluginMessages);
	}

	@Test
	void staffChatToggles() throws Exception {
		// Staff chat needs operator rights here, so the player comes from op().
		CraftPlayer sc = op("Scott");
		sc.performCommand("sc");
		assertEquals("Staff chat enabled", last(sc));
		assertTrue(profile(sc).inStaffChat());
	}

	@Test
	void flyTogglesOwnOrNamedPlayersFlight() throws Exception {
		CraftPlayer fay = op("Fay");
		CraftPlayer gus = join("Gus");
		fay.performCommand("fly");
		// Enabling sets both allow-flight and flying.
		assertTrue(fay.getAllowFlight() && fay.isFlying());
		assertEquals("Flight enabled", last(fay));
		fay.performCommand("fly Gus");
		assertTrue(gus.getAllowFlight() && gus.isFlying());
		assertEquals("Flight enabled for Gus", last(fay));
		// A second fly on self turns off both allow-flight and flying.
		fay.performCommand("fly");
		assertFalse(fay.getAllowFlight() || fay.isFlying());
	}

	@Test
	void clearEmptiesOwnOrNamedInventory() throws Exception {
		CraftPlayer cal = op("Cal");
		CraftPlayer dee = join("Dee");
		// Each player gets an item in slot 3 and an armour piece, so clearing is checked for both
		// the main inventory and the armour.
		for (CraftPlayer player : Arrays.asList(cal, dee)) {
			player.getInventory().setItem(3, new ItemStack(Material.PAPER));
			player.getInventory().setArmorContents(new ItemStack[] { new ItemStack(Material.BOOK) });
		}
		// For a name that is not online, the command errors and leaves the sender's own inventory
		// untouched.
		cal.performCommand("clear Nobody");
		assertEquals("✖ Error ✖ That player is not online.", last(cal));
		assertNotNull(cal.getInventory().getItem(3));
		cal.performCommand("clear");
		assertEquals("Your inventory was cleared", last(cal));
		assertNull(cal.getInventory().getItem(3));
		// Armour slot 0 is emptied as well.
		assertNull(cal.getInventory().getArmorContents()[0]);
		cal.performCommand("clear Dee");
		assertEquals("Cleared the inventory of Dee", last(cal));
		assertNull(dee.getInventory().getItem(3));
	}

	@Test
	void rankCheckRefusesTooLowAPowerAndLetsOperatorsThrough() throws Exception {
		CraftPlayer mel = join("Mel");
		// Mel is neither operator nor ranked, so fly is refused and flight stays off.
		mel.performCommand("fly");
		assertEquals(DENIED, last(mel));
		assertFalse(mel.getAllowFlight());

		// A rank with ADMIN power is built here and given to the profile through
		// setRankNoDatabase.
		Rank admin = new Rank("Admin");
		admin.power = RankPower.ADMIN;
		profile(mel).setRankNoDatabase(admin);
		mel.performCommand("fly");
		assertTrue(mel.getAllowFlight());
		// Admin power is enough for fly but not for rank list.
		mel.performCommand("rank list");
		assertEquals(DENIED, last(mel));

		// As operator, rank list passes; its reply is a bracketed list.
		mel.setOp(true);
		mel.performCommand("rank list");
		assertTrue(last(mel).startsWith("["));
	}
}
