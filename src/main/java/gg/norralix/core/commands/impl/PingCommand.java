/*
 * Handles /ping, alias /latency, reporting the sender's own ping or that of a named online player.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PingCommand extends PlayerCommand {

	public PingCommand() {
		super("ping");

		setAliases("latency");
	}

	@Override
	public void execute(Player player, String[] args) {
		// Without an argument, or when no online player matches the name, the target falls back to
		// the sender.
		Player target = args.length < 1 ? null : Bukkit.getPlayer(args[0]);
		target = target == null ? player : target;
		// Casting to CraftPlayer ties this command to the v1_8_R3 server internals.
		int targetPing = ((CraftPlayer) target).getHandle().ping;
		// The reference comparison picks the self message when the fallback applied or the name
		// matched the sender.
		if (target == player) {
			ChatMessages.PING.clone().replace("%ping%", targetPing + "").send(player);
		} else {
			ChatMessages.OTHER_PING.clone().replace("%player%", target.getDisplayName()).replace("%ping%", targetPing + "").send(player);
		}
	}
}
