/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package land.strafe.server.util;

import org.bukkit.Bukkit;

public class MCUtils {

	/** Runs the work at once on the main thread, else hands it to the main thread. */
	public static void ensureMain(Runnable work) {
		Bukkit.getScheduler().ensureMain(work);
	}
}
