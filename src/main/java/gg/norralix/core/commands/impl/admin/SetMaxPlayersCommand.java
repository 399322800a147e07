/*
 * Changes the server's player limit at runtime through ReflectionUtil, taking the new limit from
 * the first argument.
 */
package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.ReflectionUtil;
import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class SetMaxPlayersCommand extends PlayerCommand {

	public SetMaxPlayersCommand() {

		super("setmaxplayers", RankPower.ADMIN);

		setAliases("maxplayers", "setslots");

		setUsage(CC.RED + "/setmaxplayers <Amount>");

	}

	@Override
	public void execute(Player player, String[] args) {

		if (args.length < 1) {
			player.sendMessage(usageMessage);
			return;
		}

		// A non-numeric argument gets the usage line, before any message or change.
		int amount;
		try {
			// A value beyond int range, such as 3000000000, also throws NumberFormatException and
			// so gets the usage line.
			amount = Integer.parseInt(args[0]);
		} catch (NumberFormatException e) {
			player.sendMessage(usageMessage);
			return;
		}

		// The confirmation goes out first; then the parsed value is passed straight to
		// ReflectionUtil.setMaxPlayers, e.g. 100 for "/setslots 100".
		ChatMessages.MAX_PLAYERS_SET.clone().replace("%amount%", amount + "").send(player);
		ReflectionUtil.setMaxPlayers(amount);
	}
}
