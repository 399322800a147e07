/*
 * Lets an admin start a ban by naming a player. The name is resolved to either an online profile
 * or a stored UUID, and a BanReasonMenu for that player is opened on the sender's profile, where
 * the ban continues.
 */
package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.inventory.menus.BanReasonMenu;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.CC;

import java.util.UUID;

import org.bukkit.entity.Player;

public class BanCommand extends PlayerCommand {

	public BanCommand() {

		super("ban", RankPower.ADMIN);

		setUsage(CC.RED + "/ban <Player>");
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

		// Offline players are looked up by name. A name with no known UUID gets the usage line
		// rather than a separate error.
		if (target == null) {

			UUID uuid = ProfileManager.getUUID(name);

			if (uuid == null) {
				player.sendMessage(usageMessage);
				return;
			}

			p.openMenu(new BanReasonMenu(uuid, name));
			return;
		}

		p.openMenu(new BanReasonMenu(target));

	}
}
