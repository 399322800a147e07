package org.bukkit.event.player;

/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */

import java.util.UUID;

import org.bukkit.event.Event;

public class AsyncPlayerPreLoginEvent extends Event {

	public enum Result {
		ALLOWED, KICK_FULL, KICK_BANNED
	}

	final String name;
	final UUID uniqueId;
	Result result = Result.ALLOWED;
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

	public Result getLoginResult() {
		return result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.kickMessage = message;
	}
}
