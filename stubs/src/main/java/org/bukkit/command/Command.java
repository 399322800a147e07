/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {

	final String name;
	List<String> aliases = new ArrayList<>();
	protected String usageMessage;

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage;
		return this;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
