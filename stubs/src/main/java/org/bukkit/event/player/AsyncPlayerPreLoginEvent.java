/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.event.player;

import java.util.UUID;

import org.bukkit.event.Event;

public class AsyncPlayerPreLoginEvent extends Event {

	public enum Result {
		KICK_BANNED
	}

	final String name;
	final UUID uniqueId;
	String kickMessage;

	public AsyncPlayerPreLoginEvent(String name, UUID uniqueId) {
		this.name = name;
		this.uniqueId = uniqueId;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void disallow(Result result, String message) {
		// The result is dropped here; Bukkit keeps it.
		this.kickMessage = message;
	}
}
