/* Stand-in (stubs/) for the host server's start, not the real server: the console host. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

import services.WebServices;

/**
 * Starts the web-service stand-ins and the server, enables the plug-in that plugin.yml names, and
 * reads the console's lines (see the README) until "stop" or the end of input.
 */
public class Main {

	/**
	 * Unlike CraftBukkit's Main, which parses launch options and starts the full server, this one
	 * starts the web services, enables only the one plug-in named in plugin.yml, and runs each
	 * console line as a scripted step until "stop" or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		WebServices.start(Integer.getInteger("services.port", 8125));
		CraftServer server = new MinecraftServer().server;
		Map<String, Object> description = new Yaml().load(Main.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.onEnable();
		CraftServer.out("Enabled " + description.get("name") + " " + description.get("version"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				run(server, line.trim());
			} catch (Exception e) {
				CraftServer.out("error: " + e);
			}
		}
		plugin.onDisable();
		CraftServer.out("Disabled " + description.get("name"));
		System.exit(0);
	}

	static void run(CraftServer server, String line) throws Exception {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		} else if (words[0].equals("join")) {
			String[] join = rest.split(" ");
			server.connect(join[0], join.length > 1 ? join[1] : "127.0.0.1",
					join.length > 2 ? Integer.parseInt(join[2]) : 0);
		} else if (words[0].equals("wait")) {
			Thread.sleep(Long.parseLong(rest));
		} else if (words[0].equals("console")) {
			server.dispatch(server.getConsoleSender(), rest.replaceFirst("^/", ""));
		} else if (words[0].matches("quit|op|info")) {
			CraftPlayer player = player(server, rest);
			if (words[0].equals("quit")) {
				server.quit(player);
			} else if (words[0].equals("op")) {
				player.setOp(true);
			} else {
				info(player);
			}
		} else {
			CraftPlayer player = player(server, words[0]);
			if (rest.startsWith("/")) {
				server.dispatch(player, rest.substring(1));
			} else if (rest.matches("click \\d+")) {
				server.click(player, Integer.parseInt(rest.substring(6)));
			} else if (rest.equals("close")) {
				server.close(player);
			} else {
				server.chat(player, rest);
			}
		}
	}

	static CraftPlayer player(CraftServer server, String name) {
		CraftPlayer player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	static void info(CraftPlayer player) {
		Objective sidebar = player.getScoreboard() == null ? null
				: player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		CraftServer.out(player.getName() + ": op " + player.isOp() + ", allow-flight " + player.getAllowFlight()
				+ ", flying " + player.isFlying() + ", time " + player.getPlayerTime() + ", display name "
				+ player.getDisplayName() + ", list name " + player.getPlayerListName());
		CraftServer.out("  inventory: " + java.util.Arrays.toString(player.getInventory().getContents()));
		CraftServer.out("  sidebar: " + (sidebar == null ? "none"
				: sidebar.getDisplayName() + " " + player.getScoreboard().getLines()));
	}
}
