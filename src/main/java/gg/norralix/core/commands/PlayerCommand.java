package gg.norralix.core.commands;

import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Base for commands that need a Player; checks sender type and rank power before the subclass
 * runs.
 */
public abstract class PlayerCommand extends BaseCommand {

	/**
	 * When true, non-player senders get past the first check.
	 */
	boolean console = false;

	protected PlayerCommand(String name, RankPower requiredPower) {
		super(name, requiredPower);
	}

	public void setConsole(boolean console) {
		this.console = console;
	}

	public boolean getConsole() {
		return console;
	}

	protected PlayerCommand(String name) {
		super(name);
	}

	@Override
	protected final void execute(CommandSender sender, String[] args) {
		if (!(sender instanceof Player) && !getConsole()) {
			sender.sendMessage(CC.RED + "Only players can perform this command.");
		} else if (!(sender instanceof Player)) {
			// Only commands with console enabled get here, and they take no rank check.
			executeConsole(sender, args);
		} else {
			Player player = (Player) sender;

			// Operators skip the rank check; others need a power id at least the required one's.
			if (!player.isOp() && ProfileManager.getProfile(player).getRank().getPower()
					.getId() < requiredPower.getId()) {
				player.sendMessage(CC.RED + "You don't have the required permission to perform this command.");
				return;
			}

			execute(player, args);
		}
	}

	public abstract void execute(Player player, String[] args);

	/**
	 * What a command with console enabled does for a sender that is not a player.
	 */
	public void executeConsole(CommandSender sender, String[] args) {
	}
}
