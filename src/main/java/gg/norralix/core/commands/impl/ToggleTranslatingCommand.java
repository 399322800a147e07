/*
 * Handles /toggletranslating, alias tt, by flipping the profile's translate flag.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class ToggleTranslatingCommand extends PlayerCommand {

	public ToggleTranslatingCommand() {
		super("toggletranslating");
		setAliases("tt");
	}

	@Override
	public void execute(Player player, String[] args) {
		Profile p = ProfileManager.getProfile(player);
		p.setTranslate(!p.getTranslate());
		// The message reads the flag after flipping it, so it reports the new state, e.g.
		// "disabled" when translating was on before.
		ChatMessages.TRANSLATION_TOGGLED.clone().replace("%toggled%", p.getTranslate() ? "enabled" : "disabled").send(player);
	}
}
