/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerList;

import land.strafe.api.event.AsyncPlayerChatMessageRecieveEvent;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server: its state, and the entry points through which the console host and the tests act
 * as the players' clients would.
 */
public class CraftServer {

	final PlayerList handle = new PlayerList();
	final SimpleCommandMap commandMap = new SimpleCommandMap();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Messenger messenger = new Messenger();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final List<CraftPlayer> players = new CopyOnWriteArrayList<>();

	/** What a person at a screen would see, colour codes left out. */
	public static void out(String line) {
		System.out.println(ChatColor.stripColor(line));
	}

	public PlayerList getHandle() {
		return handle;
	}

	public SimpleCommandMap getCommandMap() {
		return commandMap;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public List<CraftPlayer> getOnlinePlayers() {
		// Gives the live list; CraftBukkit gives a read-only view, so adding or removing through
		// it throws there.
		return players;
	}

	public CraftPlayer getPlayer(String name) {
		// Only whole names match, ignoring case; Bukkit's getPlayer also accepts the closest name
		// that starts with the given one.
		for (CraftPlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * A client connects from the address ip: the login event may refuse it, then a full server
	 * does. A refused player comes back offline, with the message it was shown.
	 */
	public CraftPlayer connect(String name, String ip, int ping) throws UnknownHostException {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(ip), 50000 + players.size());
		CraftPlayer player = new CraftPlayer(this, name, uuid, new EntityPlayer(address, ping));
		AsyncPlayerPreLoginEvent login = pluginManager.callEvent(new AsyncPlayerPreLoginEvent(name, uuid));
		String refusal = login.getKickMessage();
		if (refusal == null && players.size() >= handle.getMaxPlayers()) {
			refusal = "The server is full!";
		}
		if (refusal != null) {
			player.kickMessage = refusal;
			out("[" + name + "] refused: " + refusal);
			return player;
		}
		scheduler.sync(() -> {
			players.add(player);
			out(name + " joined from " + ip);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		});
		return player;
	}

	public void quit(CraftPlayer player) {
		scheduler.sync(() -> {
			if (players.remove(player)) {
				out(player.getName() + " left");
				pluginManager.callEvent(new PlayerQuitEvent(player));
			}
		});
	}

	/** Chat is async, as on the real server: it runs on the calling thread. */
	public void chat(CraftPlayer sender, String message) {
		AsyncPlayerChatEvent chat = pluginManager.callEvent(new AsyncPlayerChatEvent(sender, message));
		if (chat.isCancelled()) {
			return;
		}
		for (CraftPlayer receiver : players) {
			AsyncPlayerChatMessageRecieveEvent receive = pluginManager.callEvent(
					new AsyncPlayerChatMessageRecieveEvent(sender, receiver, message, chat.getFormat()));
			if (!receive.isCancelled()) {
				receiver.sendMessage(String.format(chat.getFormat(), sender.getDisplayName(), message));
			}
		}
	}

	/** A click in the open inventory; unless cancelled, the item is picked up out of its slot. */
	public void click(CraftPlayer player, int slot) {
		scheduler.sync(() -> {
			Inventory inventory = player.getOpenInventory().getTopInventory();
			if (inventory != null && !pluginManager.callEvent(new InventoryClickEvent(player, inventory, slot))
					.isCancelled()) {
				inventory.setItem(slot, null);
			}
		});
	}

	public void close(CraftPlayer player) {
		scheduler.sync(player::closeInventory);
	}

	public boolean dispatch(CommandSender sender, String commandLine) {
		boolean[] known = new boolean[1];
		scheduler.sync(() -> known[0] = commandMap.dispatch(sender, commandLine));
		return known[0];
	}
}
