/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package net.minecraft.server.v1_8_R3;

import java.net.SocketAddress;

public class EntityPlayer {

	public int ping;
	public final PlayerConnection playerConnection;

	public EntityPlayer(SocketAddress address, int ping) {
		this.ping = ping;
		this.playerConnection = new PlayerConnection(new NetworkManager(address));
	}
}
