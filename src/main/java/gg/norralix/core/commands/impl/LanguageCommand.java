/*
 * Handles /language, alias /lang, by opening a new LanguageMenu for the sender.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.inventory.menus.LanguageMenu;
import gg.norralix.core.managers.ProfileManager;

import org.bukkit.entity.Player;

public class LanguageCommand extends PlayerCommand {

	public LanguageCommand() {
		super("language");
		setAliases("lang");
	}

	@Override
	public void execute(Player player, String[] args) {
		Profile p = ProfileManager.getProfile(player);
		// The menu is opened through the sender's profile, not directly on the Bukkit player.
		p.openMenu(new LanguageMenu());
	}
}
