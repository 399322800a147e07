package gg.norralix.core.commands;

import gg.norralix.core.rank.RankPower;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * A command with the rank power it needs; the server's call is handed on without its label.
 */
public abstract class BaseCommand extends Command {

	protected final RankPower requiredPower;

	protected BaseCommand(String name, RankPower requiredPower) {
		super(name);
		this.requiredPower = requiredPower;
	}

	/**
	 * Without a power given, the command needs only MEMBER.
	 */
	protected BaseCommand(String name) {
		this(name, RankPower.MEMBER);
	}

	public void setAliases(String... aliases) {
		setAliases(Arrays.asList(aliases));
	}

	/**
	 * Always reports the call as handled, and the label is dropped, so an alias runs exactly like
	 * the name.
	 */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		execute(sender, args);
		return true;
	}

	protected abstract void execute(CommandSender sender, String[] args);
}
