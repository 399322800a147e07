/*
 * Handles /help for players by sending the INFO, DISCORD and TWITTER chat messages, in that order.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class HelpCommand extends PlayerCommand {

	public HelpCommand() {
		super("help");
	}

	@Override
	public void execute(Player player, String[] args) {
		ChatMessages.INFO.send(player);
		ChatMessages.DISCORD.send(player);
		ChatMessages.TWITTER.send(player);
	}
}
