package gg.norralix.core.listeners;

import org.bukkit.event.Listener;

/**
 * Registered by CorePlugin; it handles no events yet.
 */
public class InteractListener implements Listener {
}
