/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class ConsoleCommandSender implements CommandSender {

	/** What the console has been told, in order. */
	public final List<String> messages = new CopyOnWriteArrayList<>();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		CraftServer.out("[console] " + message);
	}

	@Override
	public boolean isOp() {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
