/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package land.strafe.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/** One receiver's copy of a chat message; getPlayer() is the receiver. */
public class AsyncPlayerChatMessageRecieveEvent extends PlayerEvent implements Cancellable {

	final Player sender;
	final String message;
	final String format;

	public AsyncPlayerChatMessageRecieveEvent(Player sender, Player receiver, String message, String format) {
		super(receiver);
		this.sender = sender;
		this.message = message;
		this.format = format;
	}

	public Player getSender() {
		return sender;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}
}
