/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.command;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;

public class SimpleCommandMap {

	final Map<String, Command> knownCommands = new ConcurrentHashMap<>();

	/** Takes only the labels that nothing holds yet; "prefix:name" always. */
	public boolean register(String fallbackPrefix, Command command) {
		knownCommands.put(fallbackPrefix.toLowerCase() + ":" + command.getName(), command);
		for (String alias : command.getAliases()) {
			knownCommands.putIfAbsent(alias, command);
		}
		return knownCommands.putIfAbsent(command.getName(), command) == null;
	}

	/** The server fork's addition: takes the label and the aliases from whatever held them. */
	public boolean registerOverride(String label, String fallbackPrefix, Command command) {
		knownCommands.put(fallbackPrefix.toLowerCase() + ":" + label, command);
		for (String alias : command.getAliases()) {
			knownCommands.put(alias, command);
		}
		knownCommands.put(label, command);
		return true;
	}

	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		Command command = knownCommands.get(label);
		if (command == null) {
			// This stub's map sends the unknown-command message itself; Bukkit's map returns false
			// quietly and the server sends it.
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
		return true;
	}
}
