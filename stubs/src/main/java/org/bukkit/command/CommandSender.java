/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean isOp();

	String getName();
}
