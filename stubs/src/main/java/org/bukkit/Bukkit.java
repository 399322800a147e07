/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	static CraftServer server;

	/**
	 * Bukkit throws when a server is already set, but this stub replaces it, so each new
	 * MinecraftServer becomes the current server.
	 */
	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static CraftServer getServer() {
		return server;
	}

	public static Messenger getMessenger() {
		return server.getMessenger();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static Collection<CraftPlayer> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static CraftPlayer getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	/** Every online player and the console get the message. */
	public static int broadcastMessage(String message) {
		for (CraftPlayer player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		getConsoleSender().sendMessage(message);
		return getOnlinePlayers().size();
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(holder, size, title);
	}
}
