/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.plugin.messaging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {

	final Set<String> outgoing = ConcurrentHashMap.newKeySet();

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
		outgoing.add(channel);
	}

	public boolean isOutgoingChannelRegistered(String channel) {
		return outgoing.contains(channel);
	}
}
