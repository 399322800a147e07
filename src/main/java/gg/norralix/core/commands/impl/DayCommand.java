package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

/**
 * Sets the sender's own time to day; the world's time is left alone.
 */
public class DayCommand extends PlayerCommand {

	public DayCommand() {
		super("day");
	}

	@Override
	public void execute(Player player, String[] args) {
		// Tick 1000 is morning. False pins the player's time there instead of keeping it relative
		// to the world's.
		player.setPlayerTime(1000L, false);
		// Kept in the profile so the choice of day is remembered.
		ProfileManager.getProfile(player).setNightMode(false);
		ChatMessages.DAY_SET.send(player);
	}
}
