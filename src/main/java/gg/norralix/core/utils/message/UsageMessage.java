/*
 * A Message that frames its text as a usage hint: a dark red "Usage: " label, the text in red,
 * then a period, so "/x <y>" is sent as label plus "/x <y>.".
 */
package gg.norralix.core.utils.message;

import org.bukkit.entity.Player;

public class UsageMessage extends Message {

    public UsageMessage(String message) {
        this.message = message;
        formatMessage();
    }

    private void formatMessage() {
        String addition = CC.D_RED + "Usage: " + CC.RED;
        message = addition + message + ".";
    }

    @Override
    public void send(Player p) {
        p.sendMessage(message);
    }
}
