package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

/**
 * Sets the sender's own time to night; the world's time is left alone.
 */
public class NightCommand extends PlayerCommand {

	public NightCommand() {
		super("night");
	}

	@Override
	public void execute(Player player, String[] args) {
		// Tick 13000 is nightfall. False pins the player's time there instead of keeping it
		// relative to the world's.
		player.setPlayerTime(13000L, false);
		ProfileManager.getProfile(player).setNightMode(true);
		ChatMessages.NIGHT_SET.send(player);
	}
}
