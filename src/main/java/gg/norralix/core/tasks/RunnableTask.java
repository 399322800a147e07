/*
 * A Thread whose run calls each supplied runnable in argument order.
 */
package gg.norralix.core.tasks;

public class RunnableTask extends Thread {

	Runnable[] runnables;

	public RunnableTask(Runnable... runnables) {
		this.runnables = runnables;
	}

	@Override
	public void run() {
		// An exception from one runnable ends the loop and skips the rest.
		for (Runnable r : runnables) {
			r.run();
		}
	}

}
