/*
 * Shared CommandTask constants, one per toggle command string, so callers can reuse these
 * instances instead of building new ones.
 */
package gg.norralix.core.tasks.impl;

import gg.norralix.core.tasks.CommandTask;

public class CommandTasks {

	public static final CommandTask TOGGLE_GLOBAL_CHAT = new CommandTask("toggleglobalchat");
	public static final CommandTask TOGGLE_MESSAGES = new CommandTask("togglemessages");
	public static final CommandTask TOGGLE_TRANSLATING = new CommandTask("toggletranslating");

}
