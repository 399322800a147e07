/*
 * Lifts a mute by player name. An online player's profile is unmuted directly, while an offline
 * player is resolved to a UUID and cleared through ProfileManager.unpunishOffline with
 * PunishmentType.MUTE.
 */
package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.entity.PunishmentType;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.impl.ErrorMessages;

import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.entity.Player;

public class UnmuteCommand extends PlayerCommand {

	public UnmuteCommand() {

		super("unmute", RankPower.ADMIN);

		setUsage(CC.RED + "/unmute <Player>");

	}

	@Override
	public void execute(Player player, String[] args) {

		if (args.length < 1) {
			player.sendMessage(usageMessage);
			return;
		}

		String name = args[0];

		Profile target = ProfileManager.getProfileIfOnline(name);

		if (target == null) {

			UUID uuid = ProfileManager.getUUID(name);

			// Both a missing argument and an unknown name answer with the usage line.
			if (uuid == null) {
				player.sendMessage(usageMessage);
				return;
			}
			
			try {
				// SQL errors are printed and reported to the sender.
				ProfileManager.unpunishOffline(uuid, name, PunishmentType.MUTE);
			} catch (SQLException e) {
				e.printStackTrace();
				ErrorMessages.NOT_SAVED.send(player);
			}

			return;
		}

		// This branch catches no SQLException, and the sender gets no message from this method
		// when the player is online.
		target.unmute();

	}
}
