package gg.norralix.core.managers;

import gg.norralix.core.rank.Rank;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.sql.SQLManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;

import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;

/**
 * The ranks, kept in the database and loaded when the plugin starts. Names are matched without
 * case, as the database matches them.
 */
public class RankManager {

	/**
	 * The linked map keeps insertion order, so getRanks lists ranks in load and register order.
	 * Keys are lower-cased names.
	 */
	static final Map<String, Rank> ranks = new Object2ObjectLinkedOpenHashMap<>();

	/**
	 * Every new profile starts with it, so it exists before the database is read.
	 */
	static Rank defaultRank = new Rank("Default");

	/**
	 * Reads every stored rank; the default rank is stored the first time.
	 */
	public static void load() throws SQLException {
		// Cleared first, so a reload drops ranks no longer in the table.
		ranks.clear();
		for (Object[] row : SQLManager.query("SELECT name, prefix, power, color FROM ranks")) {
			Rank rank = new Rank((String) row[0]);
			// Written directly, so nothing is stored back while loading.
			rank.prefix = (String) row[1];
			// The INT column comes back as an Integer.
			rank.power = RankPower.fromId((Integer) row[2]);
			rank.color = (String) row[3];
			ranks.put(key(rank.getRankName()), rank);
		}
		// A stored default row replaces the in-memory default, so its stored prefix, power and
		// colour apply.
		if (contains(defaultRank)) {
			defaultRank = getRankByName(defaultRank.getRankName());
		} else {
			registerRank(defaultRank);
		}
	}

	static String key(String name) {
		// Map keys and lookups both go through this, so "PRO" finds "Pro".
		return name.toLowerCase();
	}

	public static Rank getDefaultRank() {
		return defaultRank;
	}

	public static Rank getRankByName(String name) {
		return ranks.get(key(name));
	}

	public static boolean contains(Rank rank) {
		return ranks.containsKey(key(rank.getRankName()));
	}

	public static Collection<Rank> getRanks() {
		return ranks.values();
	}

	public static void registerRank(Rank rank) {
		// The map is updated before the insert, so a failed insert still leaves the rank in memory
		// until the next load.
		ranks.put(key(rank.getRankName()), rank);
		try {
			SQLManager.update("INSERT INTO ranks (name, prefix, power, color) VALUES (?, ?, ?, ?)", rank.getRankName(),
					rank.getPrefix(), rank.getPower().getId(), rank.getColor());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void remove(Rank rank) {
		ranks.remove(key(rank.getRankName()));
		try {
			SQLManager.update("DELETE FROM ranks WHERE name = ?", rank.getRankName());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the rank's prefix, power and colour.
	 */
	public static void update(Rank rank) {
		try {
			// The name is the key, so it cannot be changed here.
			SQLManager.update("UPDATE ranks SET prefix = ?, power = ?, color = ? WHERE name = ?", rank.getPrefix(),
					rank.getPower().getId(), rank.getColor(), rank.getRankName());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
