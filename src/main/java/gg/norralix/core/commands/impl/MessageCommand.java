/*
 * Handles /message, alias /msg, sending a private message from the sender to an online player. It
 * rejects the command when there are too few arguments, when the target is offline, or when the
 * target has messaging turned off.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.impl.ErrorMessages;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class MessageCommand extends PlayerCommand {

	public MessageCommand() {
		super("message");
		setAliases("msg");
		setUsage(CC.RED + "/message <Player> <Message>");
	}

	@Override
	public void execute(Player player, String[] args) {
		if (args.length < 2) {
			player.sendMessage(usageMessage);
			return;
		}
		Profile p2 = ProfileManager.getProfileIfOnline(args[0]);
		if (p2 == null) {
			ErrorMessages.PLAYER_OFFLINE.send(player);
			return;
		}
		if (!p2.getMessaging()) {
			ErrorMessages.PLAYER_MESSAGES_DISABLED.send(player);
			return;
		}
		Profile p = ProfileManager.getProfile(player);
		Rank rank1 = p.getRank();
		Rank rank2 = p2.getRank();

		// Everything after the target name becomes the message, joined with single spaces, e.g.
		// ["Steve", "hi", "there"] gives "hi there".
		String[] m = Arrays.copyOfRange(args, 1, args.length);
		String message = String.join(" ", m);
		// Recording the sender as the target's last messager is what lets the target answer with
		// /reply.
		p2.setLastMessager(p);
		// The recipient sees the sender's rank prefix and color; the sender sees the recipient's.
		p2.bukkit().sendMessage(CC.GRAY + "(From " + rank1.getPrefix() + " " + rank1.getColor() + p.getName()
				+ CC.GRAY + ") " + message);
		p.bukkit().sendMessage(CC.GRAY + "(To " + rank2.getPrefix() + " " + rank2.getColor() + p2.getName() + CC.GRAY
				+ ") " + message);
	}
}
