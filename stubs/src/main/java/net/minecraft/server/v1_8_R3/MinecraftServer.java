/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/** Creating one starts a server; the last one created is the running one. */
public class MinecraftServer {

	static MinecraftServer instance;

	public final CraftServer server = new CraftServer();

	public MinecraftServer() {
		instance = this;
		Bukkit.setServer(server);
	}

	public static MinecraftServer getServer() {
		return instance;
	}
}
