/*
 * Holds one player's in-memory state around the CraftPlayer: rank, mute expiry, chat and messaging
 * toggles, open menu, scoreboard and an inventory wrapper. The constructor submits a background
 * task that loads stored data through ProfileManager and then sets LANGUAGE from a country lookup
 * on the connection's host, so those values can change after construction returns. Punishments
 * work out an expiry from the Severity's day count, tell players by kick or broadcast, and store
 * bans and mutes through ProfileManager. setRank, unmute and turning global chat on or off also
 * call ProfileManager, while the plain setters only change fields here.
 */
package gg.norralix.core.entity;

import com.eatthepath.uuid.FastUUID;

import gg.norralix.core.board.Scoreboard;
import gg.norralix.core.inventory.Menu;
import gg.norralix.core.inventory.PlayerInventory;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.managers.RankManager;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.Constants;
import gg.norralix.core.utils.IPUtils;
import gg.norralix.core.utils.LanguageCodeConverter;
import gg.norralix.core.utils.message.Message;
import gg.norralix.core.utils.message.impl.ChatMessages;

import java.io.IOException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import land.strafe.server.util.MCUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.json.simple.parser.ParseException;

public class Profile {

	final CraftPlayer player;
	final UUID uuid;
	protected Scoreboard board;
	final PlayerInventory inventory;

	Menu openMenu;
	Profile lastMessager;

	boolean nightMode = false;
	boolean inventoryClickCancelled = false;
	boolean globalChat = true;
	boolean translate = true;
	boolean messaging = true;
	boolean muted = false;
	boolean inStaffChat = false;

	/**
	 * Starts as the language code of Locale.US and is overwritten by the constructor's background
	 * task only when the country lookup succeeds.
	 */
	public String LANGUAGE = Locale.US.getLanguage();

	Rank rank = RankManager.getDefaultRank();

	Date mutedUntil = Constants.DEFAULT_DATE;

	/**
	 * Final fields are set before the task is submitted, because the task reads player and uses
	 * this profile.
	 */
	public Profile(Player player) {
		this.player = (CraftPlayer) player;
		this.inventory = new PlayerInventory(player.getInventory());
		this.uuid = player.getUniqueId();

		ProfileManager.getAsyncExecutorService().submit(() -> {

			try {
				// A failed load is only printed, and the country lookup still runs.
				ProfileManager.getData(this);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// The address text ends in ":port", so the first piece is the host; for example
			// "/host:25565" becomes "host" after the leading character is dropped.
			String[] hostNameArray = this.player.getHandle().playerConnection.networkManager.getSocketAddress()
					.toString().split(":");
			// Socket address text starts with '/', drop it
			String hostName = hostNameArray[0].substring(1);

			final String countryCode;

			try {
				countryCode = IPUtils.getCountryCode(hostName);
			} catch (IOException | ParseException e) {
				e.printStackTrace();
				// Returning here leaves LANGUAGE at its earlier value.
				return;
			}

			System.out.println("Country Code: " + countryCode);

			LANGUAGE = LanguageCodeConverter.getLanguageCode(countryCode);

			System.out.println("Language Code: " + LANGUAGE);
		});
	}

	public boolean hasStaffPerms() {
		// Staff means any rank whose power id is at least ADMIN's id, so ranks above ADMIN also
		// qualify.
		if (this.rank.getPower().getId() >= RankPower.ADMIN.getId())
			return true;
		return false;
	}

	public boolean inStaffChat() {
		return inStaffChat;
	}

	public void setInStaffChat(boolean inStaffChat) {
		this.inStaffChat = inStaffChat;
	}

	public CraftPlayer bukkit() {
		return player;
	}

	public long getDaysRemainingOfMute() {
		long nowMillis = Calendar.getInstance().getTimeInMillis();
		long timeDiff = mutedUntil.getTime() - nowMillis;
		// DAYS.convert drops partial days, and the +1 rounds up; a mute ending in 36 hours gives 1
		// + 1 = 2 days.
		return TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS) + 1;
	}

	public void punish(PunishmentType type, PunishmentReason reason, Severity severity) {
		StringBuilder sb = new StringBuilder();
		Calendar calendar = Calendar.getInstance();
		// The expiry is now plus the severity's days; MILD gives a date 30 days ahead, used by
		// both the ban and the mute branches.
		calendar.add(Calendar.DATE, severity.getPunishmentTimeDays());
		long epoch = calendar.getTimeInMillis();
		switch (type) {
		case BAN:
			sb.append(ChatMessages.BANNED.toString());
			sb.append("\n");
			// The ban kick text has three lines: the ban notice, the reason and the length.
			sb.append(ChatMessages.PUNISH_REASON.clone().replace("%reason%", reason.getName()));
			sb.append("\n");
			sb.append(ChatMessages.PUNISH_TIME.clone().replace("%time%", severity.getPunishmentTime()));
			this.bukkit().kickPlayer(sb.toString());
			Bukkit.broadcastMessage(
					ChatMessages.OTHER_BANNED.clone().replace("%player%", this.getRank().getColor() + this.getName())
							.replace("%time%", severity.getPunishmentTime()).toString());

			try {
				// The ban is stored after the kick and broadcast, and a database error is only
				// printed, so the player has already been removed.
				ProfileManager.setBanned(FastUUID.toString(uuid), new Date(epoch));
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case MUTE:
			Date mutedUntil = new Date(epoch);
			// Sets the in-memory expiry first so isMuted is true at once, before the database
			// write below.
			mute(mutedUntil);
			Bukkit.broadcastMessage(
					ChatMessages.OTHER_MUTED.clone().replace("%player%", this.getRank().getColor() + this.getName())
							.replace("%time%", severity.getPunishmentTime()).toString());

			try {
				ProfileManager.setMuted(FastUUID.toString(uuid), mutedUntil);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		// A kick stores nothing and its text has no length line, but the broadcast still fills
		// %time% from the severity.
		case KICK:
			sb.append(ChatMessages.KICKED.toString());
			sb.append("\n");
			sb.append(ChatMessages.PUNISH_REASON.clone().replace("%reason%", reason.getName()));
			bukkit().kickPlayer(sb.toString());

			Bukkit.broadcastMessage(
					ChatMessages.OTHER_KICKED.clone().replace("%player%", this.getRank().getColor() + this.getName())
							.replace("%time%", severity.getPunishmentTime()).toString());
		}
	}

	public void unmute() {
		// Clears the mute in memory before the broadcast and database call, so a failed write
		// still leaves the player unmuted for this session.
		mutedUntil = Constants.DEFAULT_DATE;
		Bukkit.broadcastMessage(ChatMessages.UNMUTED.clone()
				.replace("%player%", this.getRank().getColor() + this.getName()).toString());
		try {
			ProfileManager.setUnmuted(FastUUID.toString(uuid));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void mute(Date mutedUntil) {
		// Changes only the in-memory expiry; punish does the storing.
		this.mutedUntil = mutedUntil;
	}

	public boolean isMuted() {
		Date now = new Date(Calendar.getInstance().getTimeInMillis());
		// True only while the current time is before mutedUntil, so a mute ends by itself when its
		// date passes.
		return (now.before(mutedUntil));
	}

	public Menu getOpenMenu() {
		return openMenu;
	}

	public void openMenu(Menu menu) {
		menu.open(this);
	}

	public Scoreboard getBoard() {
		return board;
	}

	public void removeScoreboard() {
		if (this.board != null)
			this.board = null;
	}

	public void clearInventory() {
		this.getInventory().clear();
	}

	public void closeInventory() {
		player.getOpenInventory().close();
	}

	public void heal() {
		player.setFoodLevel(20);
		player.setHealth(20.0);
		player.setSaturation(20f);
	}

	public void setOpenMenu(Menu menu) {
		this.openMenu = menu;
	}

	public void removePotionEffects() {
		for (PotionEffect e : this.player.getActivePotionEffects()) {
			try {
				// Each removal is wrapped on its own, so an error on one effect doesn't stop the
				// rest from being removed.
				this.player.removePotionEffect(e.getType());
			} catch (Exception ignored) {
			}
		}
	}

	public int getNumber(Material material, short durability) {
		int count = 0;
		// Counts matching stacks, not items: two stacks of 64 of the same material and durability
		// give 2, and empty null slots are skipped.
		for (ItemStack itemStack : getInventory().getContents()) {
			if (itemStack != null && itemStack.getType() == material) {
				if (itemStack.getDurability() == durability) {
					count++;
				}
			}
		}
		return count;
	}

	public void message(Message message) {
		message.send(player);
	}

	public void setNoDamageTicks(int ticks) {
		player.setMaximumNoDamageTicks(ticks);
	}

	public String getName() {
		return player.getName();
	}

	public void setInventoryClickCancelled(boolean cancelled) {
		inventoryClickCancelled = cancelled;
	}

	public boolean getInventoryClickCancelled() {
		return inventoryClickCancelled;
	}

	public void resetDisplayName() {
		player.setDisplayName(this.getRank().getColor() + this.getName());
	}

	public boolean equals(Profile profile) {
		// Compares by UUID only; a null argument throws a NullPointerException.
		return profile.getUUID().equals(this.uuid);
	}

	public ItemStack getItemInHand() {
		return getInventory().getItemInHand();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.board = scoreboard;
	}

	public boolean getNightMode() {
		return nightMode;
	}

	public void setRank(Rank rank) {
		// The rank and list name change first, so the player sees the new rank even if the
		// database write fails.
		this.setRankNoDatabase(rank);

		try {
			ProfileManager.setRank(this.getUUID().toString(), rank);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void setRankNoDatabase(Rank rank) {
		this.rank = rank;

		// The list-name update goes through MCUtils.ensureMain because setRankNoDatabase may be
		// called from any thread.
		MCUtils.ensureMain(() -> {
			player.setPlayerListName(rank.getColor() + getName());
		});
	}

	public Rank getRank() {
		return rank;
	}

	public void setNightMode(boolean nightMode) {
		this.nightMode = nightMode;
	}

	public void setLastMessager(Profile messager) {
		lastMessager = messager;
	}

	public Profile getLastMessager() {
		return lastMessager;
	}

	public boolean getGlobalChatEnabled() {
		return globalChat;
	}

	public void setGlobalChatEnabled(boolean enabled) {
		// Players who turn global chat off are added to the manager's message-disabled set, and
		// turning it back on removes them. The checks keep repeated calls from adding or removing
		// twice.
		if (!enabled && globalChat) {
			ProfileManager.addMessageDisabled(this);
		} else if (enabled && !globalChat) {
			ProfileManager.removeMessageDisabled(this);
		}
		globalChat = enabled;
	}

	public boolean getMessaging() {
		return messaging;
	}

	public void setMessaging(boolean messaging) {
		this.messaging = messaging;
	}

	public boolean getTranslate() {
		return translate;
	}

	public void setTranslate(boolean translate) {
		this.translate = translate;
	}
}
