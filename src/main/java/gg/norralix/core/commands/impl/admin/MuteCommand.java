/*
 * Lets an admin start a mute by name. An online player's profile, or failing that the stored UUID
 * and name, is handed to a MuteReasonMenu opened for the sender.
 */
package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.inventory.menus.MuteReasonMenu;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.CC;

import java.util.UUID;

import org.bukkit.entity.Player;

public class MuteCommand extends PlayerCommand {

	public MuteCommand() {

		super("mute", RankPower.ADMIN);

		setUsage(CC.RED + "/mute <Player>");

	}

	@Override
	public void execute(Player player, String[] args) {

		if (args.length < 1) {
			player.sendMessage(usageMessage);
			return;
		}

		String name = args[0];
		Profile target = ProfileManager.getProfileIfOnline(name);
		Profile p = ProfileManager.getProfile(player);

		if (target == null) {

			// Only a name with no known UUID is refused, with the usage line; the player need not
			// be online.
			UUID uuid = ProfileManager.getUUID(name);

			if (uuid == null) {
				player.sendMessage(usageMessage);
				return;
			}

			p.openMenu(new MuteReasonMenu(uuid, name));
			return;
		}

		p.openMenu(new MuteReasonMenu(target));

	}
}
