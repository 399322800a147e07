/*
 * Wraps one command string, returned unchanged by getCommand.
 */
package gg.norralix.core.tasks;

public class CommandTask {

	String cmd;

	public CommandTask(String command) {
		cmd = command;
	}
	
	public String getCommand() {
		return cmd;
	}
}
