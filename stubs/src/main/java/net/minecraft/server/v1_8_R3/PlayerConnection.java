/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

	public final NetworkManager networkManager;

	public PlayerConnection(NetworkManager networkManager) {
		this.networkManager = networkManager;
	}
}
