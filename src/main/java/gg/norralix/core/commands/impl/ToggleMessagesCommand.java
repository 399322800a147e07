/*
 * Handles /togglemessages, with the aliases tpm and toggleprivatemessages, by flipping whether the
 * profile accepts private messages.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class ToggleMessagesCommand extends PlayerCommand {

	public ToggleMessagesCommand() {
		super("togglemessages");
		setAliases("tpm", "toggleprivatemessages");
	}

	@Override
	public void execute(Player player, String[] args) {
		Profile p = ProfileManager.getProfile(player);
		// /message and /reply refuse to deliver to a profile whose flag is false.
		p.setMessaging(!p.getMessaging());
		ChatMessages.MESSAGES_TOGGLED.clone().replace("%toggled%", p.getMessaging() ? "enabled" : "disabled").send(player);
	}
}
