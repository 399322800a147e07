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

		// A non-numeric argument throws NumberFormatException here, before any message or change.
		int amount = Integer.parseInt(args[0]);

		// The confirmation is sent before the limit is applied.
		ChatMessages.MAX_PLAYERS_SET.clone().replace("%amount%", amount + "").send(player);
		ReflectionUtil.setMaxPlayers(amount);
	}
}
