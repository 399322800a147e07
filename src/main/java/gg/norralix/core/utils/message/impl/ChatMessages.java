/*
 * Shared message constants for the whole plugin. Those with %name% placeholders are templates:
 * callers clone them and then replace each placeholder, because replace edits the message in place
 * and would otherwise change the constant for everyone. Messages without placeholders, such as
 * DAY_SET, are sent as they stand.
 */
package gg.norralix.core.utils.message.impl;

import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.ChatMessage;

public class ChatMessages {

	/**
	 * Help lines with no placeholders.
	 */
	public static final ChatMessage INFO = new ChatMessage(CC.PRIMARY + "Commands: " + CC.SECONDARY
			+ "/msg, /r, /settings, /language, /list, /ping, /day, /night, /hub");
	public static final ChatMessage DISCORD = new ChatMessage(CC.PRIMARY + "Discord: " + CC.SECONDARY
			+ "join our Discord server for news and support.");
	public static final ChatMessage TWITTER = new ChatMessage(CC.PRIMARY + "Twitter: " + CC.SECONDARY
			+ "follow us on Twitter for updates.");

	/**
	 * %ping% sits right before the ms unit, so it takes a bare number.
	 */
	public static final ChatMessage PING = new ChatMessage(CC.GRAY + "Your ping is " + CC.ACCENT + "%ping%ms");
	/**
	 * %player% is followed by GRAY again, so a name passed in with its own colour does not colour
	 * the rest.
	 */
	public static final ChatMessage OTHER_PING = new ChatMessage(CC.GRAY + "%player%" + CC.GRAY + "'s ping is "
			+ CC.ACCENT + "%ping%ms");
	public static final ChatMessage DAY_SET = new ChatMessage(CC.GRAY + "Your time is now " + CC.ACCENT + "day");
	public static final ChatMessage NIGHT_SET = new ChatMessage(CC.GRAY + "Your time is now " + CC.ACCENT + "night");
	/**
	 * %lang% takes the language that was set.
	 */
	public static final ChatMessage LANGUAGE_SET = new ChatMessage(CC.GRAY + "Your language is now " + CC.ACCENT
			+ "%lang%");

	/**
	 * %toggled% takes whatever on or off word the caller supplies.
	 */
	public static final ChatMessage GLOBAL_CHAT_TOGGLED = new ChatMessage(CC.GRAY + "Global chat " + CC.ACCENT
			+ "%toggled%");
	public static final ChatMessage MESSAGES_TOGGLED = new ChatMessage(CC.GRAY + "Private messages " + CC.ACCENT
			+ "%toggled%");
	public static final ChatMessage TRANSLATION_TOGGLED = new ChatMessage(CC.GRAY + "Translation " + CC.ACCENT
			+ "%toggled%");
	public static final ChatMessage STAFF_CHAT_TOGGLED = new ChatMessage(CC.GRAY + "Staff chat " + CC.ACCENT
			+ "%toggled%");
	public static final ChatMessage FLIGHT_TOGGLED = new ChatMessage(CC.GRAY + "Flight " + CC.ACCENT + "%toggled%");
	/**
	 * Adds the target in %player%, after GRAY.
	 */
	public static final ChatMessage OTHER_FLIGHT_TOGGLED = new ChatMessage(CC.GRAY + "Flight " + CC.ACCENT
			+ "%toggled%" + CC.GRAY + " for %player%");
	public static final ChatMessage CLEAR = new ChatMessage(CC.GRAY + "Your inventory was cleared");
	public static final ChatMessage CLEAR_OTHER = new ChatMessage(CC.GRAY + "Cleared the inventory of %player%");
	public static final ChatMessage MAX_PLAYERS_SET = new ChatMessage(CC.GRAY + "Player limit set to " + CC.ACCENT
			+ "%amount%");

	/**
	 * ChatTest expects a muted player to get MUTED, then the reason and time lines.
	 */
	public static final ChatMessage BANNED = new ChatMessage(CC.RED + "You are banned from this server.");
	public static final ChatMessage MUTED = new ChatMessage(CC.RED + "You are muted.");
	public static final ChatMessage KICKED = new ChatMessage(CC.RED + "You were kicked from this server.");
	public static final ChatMessage PUNISH_REASON = new ChatMessage(CC.GRAY + "Reason: " + CC.RED + "%reason%");
	public static final ChatMessage PUNISH_TIME = new ChatMessage(CC.GRAY + "Time: " + CC.RED + "%time%");
	/**
	 * These start with %player% and no colour, so the rank colour that punishOffline puts before
	 * the name shows, and GRAY resets after it; %time% takes the severity's time text.
	 */
	public static final ChatMessage OTHER_BANNED = new ChatMessage("%player%" + CC.GRAY + " was banned ("
			+ CC.RED + "%time%" + CC.GRAY + ")");
	public static final ChatMessage OTHER_MUTED = new ChatMessage("%player%" + CC.GRAY + " was muted ("
			+ CC.RED + "%time%" + CC.GRAY + ")");
	public static final ChatMessage OTHER_KICKED = new ChatMessage("%player%" + CC.GRAY + " was kicked");
	/**
	 * Filled by unpunishOffline with the coloured name only.
	 */
	public static final ChatMessage UNBANNED = new ChatMessage("%player%" + CC.GRAY + " was unbanned");
	public static final ChatMessage UNMUTED = new ChatMessage("%player%" + CC.GRAY + " was unmuted");

	public static final ChatMessage RANK_CREATED = new ChatMessage(CC.GRAY + "Created rank " + CC.ACCENT + "%rank%");
	public static final ChatMessage RANK_DELETED = new ChatMessage(CC.GRAY + "Deleted rank " + CC.ACCENT + "%rank%");
	public static final ChatMessage RANK_PREFIX_SET = new ChatMessage(CC.GRAY + "Prefix of %rank% set to "
			+ "%prefix%");
	/**
	 * The chosen colour code goes in %color%, so the word this after it shows in that colour.
	 */
	public static final ChatMessage RANK_COLOR_SET = new ChatMessage(CC.GRAY + "Colour of %rank% set to "
			+ "%color%this");
	public static final ChatMessage RANK_POWER_SET = new ChatMessage(CC.GRAY + "Power of %rank% set to "
			+ CC.ACCENT + "%power%");
	public static final ChatMessage RANK_PLAYER_SET = new ChatMessage(CC.GRAY + "%player% now has the rank "
			+ CC.ACCENT + "%rank%");

	/**
	 * A help header and one line per subcommand, sent as they stand; they share text with
	 * UsageMessages but are a separate set.
	 */
	public static final ChatMessage RANK_COMMANDS = new ChatMessage(CC.PRIMARY + "Rank commands:");
	public static final ChatMessage RANK_CREATE = new ChatMessage(CC.GRAY + "/rank create <Rank>");
	public static final ChatMessage RANK_PREFIX = new ChatMessage(CC.GRAY + "/rank prefix <Rank> <Prefix>");
	/**
	 * Lists the three power names that the rank power command accepts.
	 */
	public static final ChatMessage RANK_POWER = new ChatMessage(CC.GRAY + "/rank power <Rank> <member|admin|manager>");
	public static final ChatMessage RANK_GRANT = new ChatMessage(CC.GRAY + "/rank grant <Rank> <Player>");
	public static final ChatMessage RANK_LIST = new ChatMessage(CC.GRAY + "/rank list");
	public static final ChatMessage RANK_DELETE = new ChatMessage(CC.GRAY + "/rank delete <Rank>");
}
