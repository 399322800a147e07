/*
 * Empties a player's inventory and armor, either the sender's or the named player's, and tells the
 * sender which of the two was cleared.
 */
package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.impl.ChatMessages;
import gg.norralix.core.utils.message.impl.ErrorMessages;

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

		// With no argument the command clears the sender's own inventory; an unknown name clears none.
		if (target == null && args.length > 0) {
			ErrorMessages.PLAYER_OFFLINE.send(player);
			return;
		}
		// From here target is never null, so the inventory calls below always have a player to act
		// on.
		target = (target == null) ? player : target;

		// Arrays of nulls empty the 36 storage slots and the 4 armor slots.
		target.getInventory().setContents(new ItemStack[36]);
		target.getInventory().setArmorContents(new ItemStack[4]);

		if( target == player) {
			
			ChatMessages.CLEAR.send(player);
			return;
		}

		ChatMessages.CLEAR_OTHER.clone().replace("%player%", target.getDisplayName()).send(player);
	}
}
