package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClearCommand extends PlayerCommand {

	public ClearCommand() {

		super("clear", RankPower.ADMIN);

		setAliases("clearinventory", "clearinv");

	}

	@Override
	public void execute(Player player, String[] args) {

		Player target = args.length < 1 ? null : Bukkit.getPlayer(args[0]);

		// With no argument or an unknown name, the command clears the sender's own inventory.
		target = (target == null) ? player : target;

		// Sizes 36 and 4 are the main inventory and armor slots, every slot left null.
		target.getInventory().setContents(new ItemStack[36]);
		target.getInventory().setArmorContents(new ItemStack[4]);

		if( target == player) {
			
			ChatMessages.CLEAR.send(player);
			return;
		}

		ChatMessages.CLEAR_OTHER.clone().replace("%player%", target.getDisplayName()).send(player);
	}
}
