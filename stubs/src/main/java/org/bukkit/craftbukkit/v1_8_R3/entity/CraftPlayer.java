/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

	final CraftServer server;
	final String name;
	final UUID uuid;
	final EntityPlayer handle;
	final PlayerInventory inventory = new PlayerInventory();
	boolean op, allowFlight, flying;
	String displayName, listName;
	long playerTime;
	int foodLevel = 20, maximumNoDamageTicks = 20;
	double health = 20;
	float saturation = 5;
	Inventory open;
	Scoreboard scoreboard;

	/** What the player has been told, the plugin messages sent to the player, and why it was refused or kicked. */
	public final List<String> messages = new CopyOnWriteArrayList<>();
	public final List<String> pluginMessages = new CopyOnWriteArrayList<>();
	public String kickMessage;

	public CraftPlayer(CraftServer server, String name, UUID uuid, EntityPlayer handle) {
		this.server = server;
		this.name = name;
		this.uuid = uuid;
		this.handle = handle;
		this.displayName = this.listName = name;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		CraftServer.out("[" + name + "] " + message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String name) {
		this.listName = name;
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		// Bukkit also ends flight when flight is disallowed for a flying player; this stub changes
		// only the flag.
		this.allowFlight = flight;
	}

	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean value) {
		// Bukkit throws IllegalArgumentException for true while flight is not allowed; this stub
		// sets the flag anyway.
		this.flying = value;
	}

	public long getPlayerTime() {
		return playerTime;
	}

	@Override
	public void setPlayerTime(long time, boolean relative) {
		// The relative flag is ignored here and the time is stored as given, whereas in Bukkit
		// true makes it an offset from the world's time.
		this.playerTime = time;
	}

	public void setFoodLevel(int value) {
		this.foodLevel = value;
	}

	public void setHealth(double health) {
		// Bukkit throws IllegalArgumentException for health outside zero to the maximum; this stub
		// takes any value.
		this.health = health;
	}

	public void setSaturation(float value) {
		this.saturation = value;
	}

	public void setMaximumNoDamageTicks(int ticks) {
		this.maximumNoDamageTicks = ticks;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		// Always empty in this stub, unlike Bukkit, which returns the effects the player has, so
		// the removal below has nothing to act on.
		return Collections.emptyList();
	}

	public void removePotionEffect(PotionEffectType type) {
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public InventoryView getOpenInventory() {
		return new InventoryView(this, open);
	}

	/** Closes the inventory open before, then shows the new one slot by slot. */
	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		CraftServer.out("[" + name + "] menu: " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				CraftServer.out("  " + slot + ": " + item);
			}
		}
	}

	@Override
	public void closeInventory() {
		Inventory closed = open;
		if (closed != null) {
			open = null;
			server.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}

	public void kickPlayer(String message) {
		kickMessage = message;
		CraftServer.out("[" + name + "] kicked: " + message);
		server.quit(this);
	}

	/** Refused on a channel no plug-in registered as outgoing; the content is read as UTF strings. */
	@Override
	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(channel)) {
			throw new IllegalArgumentException("Channel not registered: " + channel);
		}
		StringBuilder text = new StringBuilder(channel);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0) {
				text.append(' ').append(in.readUTF());
			}
		} catch (IOException e) {
			text.append(" (").append(message.length).append(" bytes)");
		}
		pluginMessages.add(text.toString());
		CraftServer.out("[" + name + "] plugin message: " + text);
	}
}
