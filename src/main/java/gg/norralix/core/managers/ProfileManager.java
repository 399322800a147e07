/*
 * Keeps one Profile per online player and reads and writes the players table through SQLManager.
 * getProfile creates profiles on demand, remove and shutdown drop them, and getData fills a new
 * profile from its stored row. The offline methods work from the UUID string alone, store bans and
 * mutes, and broadcast each change from a cloned ChatMessage. All state here is static and shared,
 * and async work goes to a single-thread executor.
 */
package gg.norralix.core.managers;

import com.eatthepath.uuid.FastUUID;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.entity.PunishmentReason;
import gg.norralix.core.entity.PunishmentType;
import gg.norralix.core.entity.Severity;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.sql.SQLManager;
import gg.norralix.core.utils.Constants;
import gg.norralix.core.utils.message.impl.ChatMessages;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * The online players' profiles, the async executor, and every player's stored data: name, rank,
 * and the ends of a ban and a mute in epoch milliseconds (0 for none).
 */
public class ProfileManager {

	/**
	 * Keyed by UUID; an entry stays until remove or shutdown drops it.
	 */
	static final Map<UUID, Profile> profiles = new ConcurrentHashMap<>();
	static final Set<Player> messageDisabled = ConcurrentHashMap.newKeySet();
	/**
	 * Has one thread, so submitted tasks run one at a time in the order they were given.
	 */
	static final ExecutorService asyncExecutorService = Executors.newSingleThreadExecutor();

	/**
	 * A player with no profile yet gets one, which starts loading the stored data.
	 */
	public static Profile getProfile(Player player) {
		// computeIfAbsent builds the profile at most once per UUID, even when two threads ask at
		// the same time.
		return profiles.computeIfAbsent(player.getUniqueId(), uuid -> new Profile(player));
	}

	public static Profile getProfileIfOnline(String name) {
		Player player = Bukkit.getPlayer(name);
		return player == null ? null : getProfile(player);
	}

	public static Collection<Profile> getProfiles() {
		return profiles.values();
	}

	public static void remove(Profile profile) {
		profiles.remove(profile.getUUID());
		messageDisabled.remove(profile.bukkit());
	}

	/**
	 * Stops every sidebar and forgets every profile.
	 */
	public static void shutdown() {
		// Boards are removed first, while the profiles that hold them are still listed.
		for (Profile profile : profiles.values()) {
			if (profile.getBoard() != null) {
				profile.getBoard().remove();
			}
		}
		profiles.clear();
		messageDisabled.clear();
	}

	public static ExecutorService getAsyncExecutorService() {
		return asyncExecutorService;
	}

	/**
	 * The players who turned global chat off.
	 */
	public static Set<Player> getMessageDisabled() {
		return messageDisabled;
	}

	public static void addMessageDisabled(Profile profile) {
		messageDisabled.add(profile.bukkit());
	}

	public static void removeMessageDisabled(Profile profile) {
		messageDisabled.remove(profile.bukkit());
	}

	/**
	 * Records the player's name and UUID, then loads the stored rank and mute.
	 */
	public static void getData(Profile profile) throws SQLException {
		String uuid = FastUUID.toString(profile.getUUID());
		// Inserts the row or refreshes it: the name is bound twice because the statement has two
		// name placeholders, so a renamed player's stored name follows the current one.
		SQLManager.update("INSERT INTO players (uuid, name) VALUES (?, ?) ON DUPLICATE KEY UPDATE name = ?", uuid,
				profile.getName(), profile.getName());
		profile.setRankNoDatabase(getStoredRank(uuid));
		// The insert above leaves a row, and muted_until is NOT NULL with a default of 0, so a
		// first join reads 0 and mutes until the epoch, a time already past.
		profile.mute(new Date((Long) value("SELECT muted_until FROM players WHERE uuid = ?", uuid)));
	}

	static Object value(String sql, String param) throws SQLException {
		List<Object[]> rows = SQLManager.query(sql, param);
		// Returns null for no rows and for an SQL NULL in the first column; only the first row is
		// read.
		return rows.isEmpty() ? null : rows.get(0)[0];
	}

	static Rank getStoredRank(String uuid) throws SQLException {
		Object name = value("SELECT rank_name FROM players WHERE uuid = ?", uuid);
		// A missing row, a NULL rank_name or a name that no loaded rank has all end on the default
		// rank; the lookup ignores case.
		Rank rank = name == null ? null : RankManager.getRankByName((String) name);
		return rank == null ? RankManager.getDefaultRank() : rank;
	}

	/**
	 * The UUID of a player who has joined before, or null.
	 */
	public static UUID getUUID(String name) {
		try {
			// name is not a key, so when several rows share it the first row returned wins; an SQL
			// error also gives null.
			Object uuid = value("SELECT uuid FROM players WHERE name = ?", name);
			return uuid == null ? null : FastUUID.parseUUID((String) uuid);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void setRank(String uuid, Rank rank) throws SQLException {
		SQLManager.update("UPDATE players SET rank_name = ? WHERE uuid = ?", rank.getRankName(), uuid);
	}

	public static void setBanned(String uuid, Date until) throws SQLException {
		SQLManager.update("UPDATE players SET banned_until = ? WHERE uuid = ?", until.getTime(), uuid);
	}

	public static void setMuted(String uuid, Date until) throws SQLException {
		SQLManager.update("UPDATE players SET muted_until = ? WHERE uuid = ?", until.getTime(), uuid);
	}

	public static void setUnmuted(String uuid) throws SQLException {
		SQLManager.update("UPDATE players SET muted_until = 0 WHERE uuid = ?", uuid);
	}

	static long getBannedUntil(UUID uuid) {
		// No row and a failed query both give 0, so either one counts as not banned.
		try {
			Object until = value("SELECT banned_until FROM players WHERE uuid = ?", FastUUID.toString(uuid));
			return until == null ? 0 : (Long) until;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static boolean isBanned(UUID uuid) {
		// The check is strict: a ban ending exactly now is over.
		return getBannedUntil(uuid) > System.currentTimeMillis();
	}

	/**
	 * Counted as Profile.getDaysRemainingOfMute counts.
	 */
	public static long getDaysRemainingOfBan(UUID uuid) {
		// Whole days are truncated, then one is added: 3 days less a minute is 259,140,000 ms,
		// which is 2 days, so 3; one hour left gives 0 + 1 = 1.
		long timeDiff = getBannedUntil(uuid) - System.currentTimeMillis();
		return TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS) + 1;
	}

	/**
	 * Stores a ban or mute of a player with no profile and announces it, as Profile.punish does.
	 */
	public static void punishOffline(UUID uuid, String name, PunishmentType type, PunishmentReason reason,
			Severity severity) throws SQLException {
		// The end is now plus the severity's days, counted on the local calendar.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, severity.getPunishmentTimeDays());
		Date until = new Date(calendar.getTimeInMillis());
		String id = FastUUID.toString(uuid);
		// The announced name carries the stored rank's colour, or the default rank's.
		String player = getStoredRank(id).getColor() + name;
		// Any type other than BAN or MUTE stores and announces nothing.
		if (type == PunishmentType.BAN) {
			setBanned(id, until);
			// Cloned first because replace changes the message in place, and the constant is
			// shared.
			Bukkit.broadcastMessage(ChatMessages.OTHER_BANNED.clone().replace("%player%", player)
					.replace("%time%", severity.getPunishmentTime()).toString());
		} else if (type == PunishmentType.MUTE) {
			setMuted(id, until);
			Bukkit.broadcastMessage(ChatMessages.OTHER_MUTED.clone().replace("%player%", player)
					.replace("%time%", severity.getPunishmentTime()).toString());
		}
	}

	/**
	 * Lifts a stored ban or mute and announces it.
	 */
	public static void unpunishOffline(UUID uuid, String name, PunishmentType type) throws SQLException {
		String id = FastUUID.toString(uuid);
		String player = getStoredRank(id).getColor() + name;
		if (type == PunishmentType.BAN) {
			// A ban is lifted by storing the time of Constants.DEFAULT_DATE; a mute is lifted by
			// storing 0.
			setBanned(id, Constants.DEFAULT_DATE);
			Bukkit.broadcastMessage(ChatMessages.UNBANNED.clone().replace("%player%", player).toString());
		} else if (type == PunishmentType.MUTE) {
			setUnmuted(id);
			Bukkit.broadcastMessage(ChatMessages.UNMUTED.clone().replace("%player%", player).toString());
		}
	}
}
