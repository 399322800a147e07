/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package net.minecraft.server.v1_8_R3;

public class PlayerList {

	protected int maxPlayers = 20;

	public int getMaxPlayers() {
		return maxPlayers;
	}
}
