/*
 * Manages ranks through subcommands picked by the lower-cased first argument: grant, power,
 * prefix, color, create, delete and list. Anything else, including no argument, prints the help
 * lines. Every subcommand but create and list looks up the named rank through
 * RankManager.getRankByName and stops with RANK_NOT_EXISTS when it is missing. Only grant saves
 * through ProfileManager here. Power, prefix and color change the Rank object through its setters,
 * and create and delete go through RankManager.
 */
package gg.norralix.core.commands.impl.config;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.managers.RankManager;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.impl.ChatMessages;
import gg.norralix.core.utils.message.impl.ErrorMessages;
import gg.norralix.core.utils.message.impl.UsageMessages;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.UUID;

import org.bukkit.entity.Player;

public class RankCommand extends PlayerCommand {

	public RankCommand() {

		super("rank", RankPower.MANAGER);

	}

	@Override
	public void execute(Player player, String[] args) {

		// An empty string stands in for a missing argument, so the switch falls to the default
		// help.
		String subCommand = (args.length > 0 ? args[0] : "").toLowerCase();

		switch (subCommand) {

		case "grant": {

			if (args.length < 3) {
				UsageMessages.RANK_GRANT.send(player);
				return;
			}

			// The rank name is the second argument and the player name the third, e.g. "/rank
			// grant Admin Name".
			Rank rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(player);
				return;
			}

			String name = args[2];
			UUID uuid;
			Profile p = ProfileManager.getProfileIfOnline(name);

			if (p != null) {

				// An online player's in-memory rank changes before the save below, so it stays
				// changed even if the save fails.
				p.setRank(rank);

				uuid = p.getUUID();

			} else {
				uuid = ProfileManager.getUUID(name);
			}

			if (uuid == null) {
				ErrorMessages.PLAYER_NOT_EXISTS.send(player);
				return;
			}

			// The rank is stored even for online players, keyed by the UUID string; a failure is
			// printed and reported instead of the success message.
			try {
				ProfileManager.setRank(uuid.toString(), rank);
			} catch (SQLException e) {
				e.printStackTrace();
				ErrorMessages.NOT_SAVED.send(player);
				return;
			}

			ChatMessages.RANK_PLAYER_SET.clone().replace("%rank%", rank.getRankName()).replace("%player%", name)
					.send(player);
			break;
		}

		case "power": {

			if (args.length < 3) {
				UsageMessages.RANK_POWER.send(player);
				return;
			}

			Rank rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(player);
				return;
			}

			String powerStr = args[2].toLowerCase();

			RankPower power;

			// Any power other than admin or manager becomes MEMBER, and the message names the power
			// set, e.g. "owner" reports "member".
			switch (powerStr) {

			case "admin":
				power = RankPower.ADMIN;
				break;
			case "manager":
				power = RankPower.MANAGER;
				break;
			default:
				power = RankPower.MEMBER;
			}

			rank.setPower(power);

			ChatMessages.RANK_POWER_SET.clone().replace("%power%", power.name().toLowerCase()).replace("%rank%", rank.getRankName())
					.send(player);
			break;

		}

		case "prefix": {

			if (args.length < 3) {
				UsageMessages.RANK_PREFIX.send(player);
				return;
			}

			Rank rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(player);
				return;
			}

			// Only the third word is taken, and each & becomes §, so "&c[Admin]" is stored as
			// "§c[Admin]".
			String prefix = args[2].replace("&", "§");

			rank.setPrefix(prefix);

			ChatMessages.RANK_PREFIX_SET.clone().replace("%rank%", rank.getRankName()).replace("%prefix%", prefix)
					.send(player);
			break;

		}

		case "color": {

			if (args.length < 3) {
				UsageMessages.RANK_COLOR.send(player);
				return;
			}

			Rank rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(player);
				return;
			}

			// Colors get the same & to § conversion as prefixes, so "&4" becomes "§4".
			String color = args[2].replace("&", "§");

			rank.setColor(color);

			ChatMessages.RANK_COLOR_SET.clone().replace("%color%", color).replace("%rank%", rank.getRankName())
					.send(player);
			break;

		}

		case "create": {

			if (args.length < 2) {
				UsageMessages.RANK_CREATE.send(player);
				return;
			}

			// The new Rank is built first so RankManager.contains can check it, and it is
			// registered only when no match is found.
			Rank rank = new Rank(args[1]);

			if (RankManager.contains(rank)) {

				ErrorMessages.RANK_EXISTS.send(player);
				return;
			}

			RankManager.registerRank(rank);

			ChatMessages.RANK_CREATED.clone().replace("%rank%", rank.getRankName()).send(player);
			break;

		}

		case "delete": {

			if (args.length < 2) {
				UsageMessages.RANK_DELETE.send(player);
				return;
			}

			Rank rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(player);
				return;
			}

			// The name in the message comes from the removed Rank object, which this method still
			// holds.
			RankManager.remove(rank);

			ChatMessages.RANK_DELETED.clone().replace("%rank%", rank.getRankName()).send(player);
			break;

		}

		case "list": {

			// The list is wrapped in gray brackets with a gray comma only between entries, e.g.
			// two ranks give "[A, B]" and no ranks give "[]".
			StringBuilder sb = new StringBuilder(CC.GRAY + "[");

			Iterator<Rank> rankIter = RankManager.getRanks().iterator();

			while (rankIter.hasNext()) {

				Rank r = rankIter.next();
				sb.append(r.getColor() + r.getRankName());

				if (rankIter.hasNext())
					sb.append(CC.GRAY + ", ");
			}

			sb.append(CC.GRAY + "]");

			player.sendMessage(sb.toString());

			break;

		}

		default:

			// The help lines are sent in a fixed order, one message each.
			ChatMessages.RANK_COMMANDS.send(player);
			ChatMessages.RANK_CREATE.send(player);
			ChatMessages.RANK_PREFIX.send(player);
			ChatMessages.RANK_POWER.send(player);
			ChatMessages.RANK_GRANT.send(player);
			ChatMessages.RANK_LIST.send(player);
			ChatMessages.RANK_DELETE.send(player);

		}
	}
}
