/*
 * Lifts a ban by player name. executeConsole takes any CommandSender, and execute hands players to
 * it. It resolves the name to a UUID and calls ProfileManager.unpunishOffline with
 * PunishmentType.BAN.
 */
package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.PunishmentType;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.impl.ErrorMessages;

import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnbanCommand extends PlayerCommand {

	public UnbanCommand() {

		super("unban", RankPower.ADMIN);

		setAliases("pardon");

		setUsage(CC.RED + "/unban <Player>");
		
		setConsole(true);

	}

	@Override
	public void execute(Player player, String[] args) {
		// Players take the same path as the console, so whether the named player is online plays
		// no part here.
		executeConsole(player, args);
	}

	@Override
	public void executeConsole(CommandSender sender, String[] args) {

		if (args.length < 1) {
			sender.sendMessage(usageMessage);
			return;
		}
		
		String name = args[0];
		UUID uuid = ProfileManager.getUUID(name);

		if (uuid == null) {
			sender.sendMessage(usageMessage);
			return;
		}
		
		try {
			// A database failure is printed and reported to the sender; an unban is announced to everyone.
			ProfileManager.unpunishOffline(uuid, name, PunishmentType.BAN);
		} catch (SQLException e) {
			e.printStackTrace();
			// The sender may be the console, so the error text goes through
			// CommandSender.sendMessage.
			sender.sendMessage(ErrorMessages.NOT_SAVED.toString());
		}
	}
}
