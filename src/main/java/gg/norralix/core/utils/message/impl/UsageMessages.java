/*
 * Command syntax lines as UsageMessage constants, one for each rank subcommand that takes
 * arguments; angle brackets mark what the sender fills in.
 */
package gg.norralix.core.utils.message.impl;

import gg.norralix.core.utils.message.UsageMessage;

public class UsageMessages {

	public static final UsageMessage RANK_CREATE = new UsageMessage("/rank create <Rank>");
	public static final UsageMessage RANK_DELETE = new UsageMessage("/rank delete <Rank>");
	public static final UsageMessage RANK_PREFIX = new UsageMessage("/rank prefix <Rank> <Prefix>");
	public static final UsageMessage RANK_COLOR = new UsageMessage("/rank color <Rank> <Color>");
	/**
	 * The power argument is one of the three names listed.
	 */
	public static final UsageMessage RANK_POWER = new UsageMessage("/rank power <Rank> <member|admin|manager>");
	public static final UsageMessage RANK_GRANT = new UsageMessage("/rank grant <Rank> <Player>");
}
