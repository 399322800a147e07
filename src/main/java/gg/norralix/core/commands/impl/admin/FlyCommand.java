/*
 * Toggles flight for the sender or for the player named in the first argument, and reports the new
 * state to the sender with one of two messages.
 */
package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class FlyCommand extends PlayerCommand {

	public FlyCommand() {

		super("fly", RankPower.ADMIN);
	}

	@Override
	public void execute(Player player, String[] args) {

		Player target = args.length < 1 ? null : Bukkit.getPlayer(args[0]);

		// A name that matches no online player falls back to the sender, with no error.
		target = target == null ? player : target;

		String enabled;

		if (target.getAllowFlight()) {
			target.setAllowFlight(false);
			target.setFlying(false);
			enabled = "disabled";
		} else {
			// Flight is allowed before flying is set, because Bukkit rejects setFlying(true) for a
			// player who may not fly.
			target.setAllowFlight(true);
			target.setFlying(true);
			enabled = "enabled";
		}

		if (target == player) {

			ChatMessages.FLIGHT_TOGGLED.clone().replace("%toggled%", enabled).send(player);
			return;
		}

		ChatMessages.OTHER_FLIGHT_TOGGLED.clone().replace("%player%", target.getDisplayName())
				.replace("%toggled%", enabled).send(player);
	}
}
