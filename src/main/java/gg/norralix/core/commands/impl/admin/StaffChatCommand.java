/*
 * Flips the sender's staff-chat flag on their profile and reports the new state; arguments are
 * ignored.
 */
package gg.norralix.core.commands.impl.admin;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.RankPower;
import gg.norralix.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class StaffChatCommand extends PlayerCommand {

	public StaffChatCommand() {

		super("staffchat", RankPower.ADMIN);

		setAliases("sc");
	}

	@Override
	public void execute(Player player, String[] args) {

		Profile profile = ProfileManager.getProfile(player);
		
		profile.setInStaffChat(!profile.inStaffChat());

		// The flag is read again after the flip, so the message names the state now in force.
		String enabled = profile.inStaffChat() ? "enabled" : "disabled";

		ChatMessages.STAFF_CHAT_TOGGLED.clone().replace("%toggled%", enabled).send(player);
	}
}
