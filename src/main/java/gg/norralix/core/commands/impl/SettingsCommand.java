/*
 * Handles /settings by opening a new SettingsMenu through the sender's profile, the same way
 * /language opens its menu.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.inventory.menus.SettingsMenu;
import gg.norralix.core.managers.ProfileManager;

import org.bukkit.entity.Player;

public class SettingsCommand extends PlayerCommand {

	public SettingsCommand() {
		super("settings");
	}

	@Override
	public void execute(Player player, String[] args) {
		Profile p = ProfileManager.getProfile(player);
		p.openMenu(new SettingsMenu());
	}
}
