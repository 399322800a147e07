/*
 * A Message whose text gets a dark red error marker, then red, prepended when it is built; send
 * delivers it as one chat line.
 */
package gg.norralix.core.utils.message;

import org.bukkit.entity.Player;

public class ErrorMessage extends Message {

	/**
	 * Holds only the prefix, kept apart from the full text.
	 */
	public String addition;

    public ErrorMessage(String message) {
        this.message = message;
        formatMessage();
    }

    private void formatMessage() {
    	addition = CC.D_RED + "✖ Error ✖ " + CC.RED;
        message = addition + message;
    }

    @Override
    public void send(Player p) {
        p.sendMessage(message);
    }
}
