package gg.norralix.core.utils.message;

import org.bukkit.entity.Player;

/**
 * A plain chat line; clone() gives a copy whose %placeholders% replace() fills.
 */
public class ChatMessage extends Message {

	public ChatMessage(String message) {
		this.message = message;
	}

	@Override
	public ChatMessage clone() {
		return new ChatMessage(message);
	}

	public ChatMessage replace(String from, String to) {
		// Replaces every occurrence, not only the first.
		message = message.replace(from, to);
		return this;
	}

	@Override
	public void send(Player p) {
		p.sendMessage(message);
	}
}
