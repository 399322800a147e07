/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.java.JavaPlugin;

/** The server's main thread: a tick is 50 ms, 20 a second. */
public class BukkitScheduler {

	Thread main;
	final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
		main = new Thread(runnable, "Server thread");
		main.setDaemon(true);
		return main;
	});
	final Map<Integer, Future<?>> tasks = new ConcurrentHashMap<>();
	final AtomicInteger ids = new AtomicInteger();

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		int id = ids.incrementAndGet();
		// A task that throws stops repeating here without a message; Bukkit logs the error and
		// keeps running it.
		tasks.put(id, executor.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return id;
	}

	public void cancelTask(int taskId) {
		Future<?> task = tasks.remove(taskId);
		if (task != null) {
			task.cancel(false);
		}
	}

	public boolean isPrimaryThread() {
		return Thread.currentThread() == main;
	}

	/** Runs the work at once on the main thread, else hands it to the main thread. */
	public void ensureMain(Runnable work) {
		if (isPrimaryThread()) {
			work.run();
		} else {
			executor.execute(work);
		}
	}

	/** Runs the work on the main thread and waits for it. */
	public void sync(Runnable work) {
		if (isPrimaryThread()) {
			work.run();
			return;
		}
		try {
			executor.submit(work).get();
		} catch (InterruptedException | ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
