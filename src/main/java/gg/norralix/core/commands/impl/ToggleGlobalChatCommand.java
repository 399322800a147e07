/*
 * Handles /toggleglobalchat, with the aliases togglechat and tgc, by flipping the profile's global
 * chat flag.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class ToggleGlobalChatCommand extends PlayerCommand {

	public ToggleGlobalChatCommand() {
		super("toggleglobalchat");
		setAliases("togglechat", "tgc", "toggleglobalchat");
	}

	@Override
	public void execute(Player player, String[] args) {
		Profile p = ProfileManager.getProfile(player);
		p.setGlobalChatEnabled(!p.getGlobalChatEnabled());
		// The message reads the flag after flipping it, so it reports the new state, e.g.
		// "enabled" when chat was off before.
		ChatMessages.GLOBAL_CHAT_TOGGLED.clone().replace("%toggled%", p.getGlobalChatEnabled() ? "enabled" : "disabled").send(player);
	}
}
