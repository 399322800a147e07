/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender {

	UUID getUniqueId();

	String getDisplayName();

	PlayerInventory getInventory();

	void closeInventory();

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void setPlayerTime(long time, boolean relative);

	void setScoreboard(Scoreboard scoreboard);

	boolean performCommand(String command);

	void sendPluginMessage(JavaPlugin source, String channel, byte[] message);
}
