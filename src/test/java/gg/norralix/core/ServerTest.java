/*
 * Shared fixture for the plug-in tests. start() writes a config.yml that points the country lookup
 * and translation URLs at a local WebServices instance, drops the players and ranks tables in the
 * local MySQL database, and enables the plug-in. The join helpers call settle() so that
 * asynchronous profile work is done before assertions. last() reads a chat list with colours
 * stripped, and stored() reads one players column. The server and plugin are static and shared
 * across test classes; enable() replaces both.
 */
package gg.norralix.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.sql.SQLManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import services.WebServices;

/**
 * Starts the stand-in server and the plug-in once, on an empty database and with the web-service
 * stand-ins; each test's players leave after it.
 */
abstract class ServerTest {

	/**
	 * One day in milliseconds, for mute and ban times.
	 */
	static final long DAY = 86400000L;
	static CraftServer server;
	static CorePlugin plugin;

	@BeforeAll
	static void start() throws Exception {
		// @BeforeAll runs once per test class; this guard sets things up only once, so later
		// classes reuse the server and the database.
		if (server != null) {
			return;
		}
		// Port 0 lets the web services pick a free port; the returned port builds the base URL.
		String services = "http://localhost:" + WebServices.start(0);
		Files.createDirectories(Paths.get("plugins/Core"));
		Files.write(Paths.get("plugins/Core/config.yml"), ("hub-server: lobby\ncountry-lookup-url: " + services
				+ "/json/\ntranslate-url: " + services + "/translate\n").getBytes(StandardCharsets.UTF_8));
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/core", "core", "core")) {
			connection.createStatement().execute("DROP TABLE IF EXISTS players, ranks");
		}
		enable();
	}

	static void enable() {
		// Creating a MinecraftServer makes its CraftServer the one Bukkit returns, so the new
		// plugin sees a fresh server.
		server = new MinecraftServer().server;
		plugin = new CorePlugin();
		plugin.onEnable();
	}

	@AfterEach
	void quitAll() throws Exception {
		for (CraftPlayer player : server.getOnlinePlayers()) {
			server.quit(player);
		}
		// The settle after quitting lets quit handling finish before the next test starts.
		settle();
	}

	static CraftPlayer join(String name, String ip) throws Exception {
		// Every player joined this way has ping 25.
		CraftPlayer player = server.connect(name, ip, 25);
		settle();
		return player;
	}

	static CraftPlayer join(String name) throws Exception {
		return join(name, "127.0.0.1");
	}

	static CraftPlayer op(String name) throws Exception {
		CraftPlayer player = join(name);
		// Operator status is set after join has settled.
		player.setOp(true);
		return player;
	}

	/** A player who has joined before and is offline now. */
	static UUID offline(String name) throws Exception {
		CraftPlayer player = join(name);
		server.quit(player);
		return player.getUniqueId();
	}

	/** Waits for the async executor, then for what it handed to the main thread. */
	static void settle() throws Exception {
		ProfileManager.getAsyncExecutorService().submit(() -> {
		}).get();
		// This comes second because the async work may hand tasks to the main thread.
		server.getScheduler().sync(() -> {
		});
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		// Up to 60 polls 50 ms apart, about three seconds. The final assert fails the test if the
		// condition never held.
		for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	static String last(List<String> messages) {
		// Throws on an empty list, so it needs at least one message.
		return ChatColor.stripColor(messages.get(messages.size() - 1));
	}

	static String last(CraftPlayer player) {
		return last(player.messages);
	}

	static Profile profile(CraftPlayer player) {
		return ProfileManager.getProfile(player);
	}

	static Object stored(String column, String name) throws Exception {
		// column is placed into the SQL text and must be a column name, while name is bound.
		// Returns the first column of the first row and throws if no player has that name.
		return SQLManager.query("SELECT " + column + " FROM players WHERE name = ?", name).get(0)[0];
	}
}
