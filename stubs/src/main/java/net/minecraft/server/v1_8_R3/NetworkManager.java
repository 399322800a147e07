/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package net.minecraft.server.v1_8_R3;

import java.net.SocketAddress;

public class NetworkManager {

	final SocketAddress address;

	public NetworkManager(SocketAddress address) {
		this.address = address;
	}

	public SocketAddress getSocketAddress() {
		return address;
	}
}
