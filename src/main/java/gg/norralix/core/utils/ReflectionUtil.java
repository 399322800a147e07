package gg.norralix.core.utils;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.PlayerList;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class ReflectionUtil {

	/**
	 * The server's player limit lives in the protected maxPlayers field of its PlayerList.
	 */
	public static void setMaxPlayers(int amount) {
		try {
			// Tied to the v1_8_R3 classes. getHandle gives the PlayerList whose field this opens.
			Field maxPlayers = PlayerList.class.getDeclaredField("maxPlayers");
			maxPlayers.setAccessible(true);
			maxPlayers.setInt(((CraftServer) Bukkit.getServer()).getHandle(), amount);
		} catch (ReflectiveOperationException e) {
			// On failure only the trace is printed, and the limit stays as it was.
			e.printStackTrace();
		}
	}
}
