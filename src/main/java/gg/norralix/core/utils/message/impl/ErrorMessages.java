/*
 * Error texts as ErrorMessage constants, written without colour codes; none has placeholders, so
 * each is sent unchanged.
 */
package gg.norralix.core.utils.message.impl;

import gg.norralix.core.utils.message.ErrorMessage;

public class ErrorMessages {

	/**
	 * These separate two cases: a player who is not online now, and a player with no stored row at
	 * all. A player can be offline and still be stored.
	 */
	public static final ErrorMessage PLAYER_OFFLINE = new ErrorMessage("That player is not online.");
	public static final ErrorMessage PLAYER_NOT_EXISTS = new ErrorMessage("That player has never joined.");
	public static final ErrorMessage PLAYER_MESSAGES_DISABLED = new ErrorMessage("That player has messages disabled.");
	public static final ErrorMessage NO_MESSAGE_HISTORY = new ErrorMessage("Nobody has messaged you yet.");
	public static final ErrorMessage RANK_EXISTS = new ErrorMessage("That rank already exists.");
	public static final ErrorMessage RANK_NOT_EXISTS = new ErrorMessage("That rank does not exist.");
	public static final ErrorMessage NOT_SAVED = new ErrorMessage("That could not be saved.");
}
