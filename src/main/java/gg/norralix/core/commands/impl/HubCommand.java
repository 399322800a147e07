/*
 * Moves the sender through the BungeeCord plugin channel: the payload is the Connect subchannel
 * followed by CorePlugin's hub server name.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.CorePlugin;
import gg.norralix.core.commands.PlayerCommand;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.entity.Player;

/**
 * Asks the BungeeCord proxy to move the sender to the configured hub server.
 */
public class HubCommand extends PlayerCommand {

	public HubCommand() {
		super("hub");
	}

	@Override
	public void execute(Player player, String[] args) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			// writeUTF puts each string's two-byte length before it, which is the form the proxy
			// reads.
			out.writeUTF("Connect");
			out.writeUTF(CorePlugin.INSTANCE.getHubServer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		player.sendPluginMessage(CorePlugin.INSTANCE, "BungeeCord", bytes.toByteArray());
	}
}
