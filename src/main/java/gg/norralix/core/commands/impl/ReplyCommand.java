/*
 * Handles /reply, alias /r, sending a private message to the profile that last messaged the
 * sender. The checks run in order: the usage line comes first, then missing history, then the
 * other player's disabled messaging.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.impl.ErrorMessages;

import org.bukkit.entity.Player;

public class ReplyCommand extends PlayerCommand {

	public ReplyCommand() {
		super("reply");
		setAliases("r");
		setUsage(CC.RED + "/r <Message>");
	}

	@Override
	public void execute(Player player, String[] args) {
		Profile p = ProfileManager.getProfile(player);
		Profile p2 = p.getLastMessager();
		if (args.length < 1) {
			player.sendMessage(usageMessage);
		} else if (p2 == null) {
			p.message(ErrorMessages.NO_MESSAGE_HISTORY);
		} else if (!p2.getMessaging()) {
			p.message(ErrorMessages.PLAYER_MESSAGES_DISABLED);
		} else {
			Rank rank1 = p.getRank();
			Rank rank2 = p2.getRank();

			// Unlike /message, no target name is given here, so every argument is part of the
			// message.
			String message = String.join(" ", args);
			// Updating the other side's last messager lets the two players keep replying to each
			// other.
			p2.setLastMessager(p);
			p2.bukkit().sendMessage(CC.GRAY + "(From " + rank1.getPrefix() + " " + rank1.getColor() + p.getName()
					+ CC.GRAY + ") " + message);
			p.bukkit().sendMessage(CC.GRAY + "(To " + rank2.getPrefix() + " " + rank2.getColor() + p2.getName()
					+ CC.GRAY + ") " + message);
		}
	}
}
