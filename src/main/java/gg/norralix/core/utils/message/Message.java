/*
 * Base for chat messages holding one text string; add appends another message's text, and
 * subclasses choose how send delivers it.
 */
package gg.norralix.core.utils.message;

import org.bukkit.entity.Player;

abstract public class Message {

    String message;

    public void add(Message m) {
        message = message + m.toString();
    }

    public abstract void send(Player p);

    @Override
    public String toString() {
        return message;
    }
}
