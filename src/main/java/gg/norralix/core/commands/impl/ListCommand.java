/*
 * Sends the sender one gray, bracketed line listing every profile ProfileManager holds, each
 * display name in its rank's color.
 */
package gg.norralix.core.commands.impl;

import gg.norralix.core.commands.PlayerCommand;
import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.utils.message.CC;

import java.util.Iterator;

import org.bukkit.entity.Player;

public class ListCommand extends PlayerCommand {

	public ListCommand() {
		super("list");
	}

	@Override
	public void execute(Player player, String[] args) {
		StringBuilder sb = new StringBuilder(CC.GRAY + "[");
		Iterator<Profile> profileIter = ProfileManager.getProfiles().iterator();
		while (profileIter.hasNext()) {
			Profile p = profileIter.next();
			sb.append(p.getRank().getColor() + p.bukkit().getDisplayName());
			// A separator is added only when another profile follows, so there is no trailing
			// comma; with no profiles the line is just "[]".
			if (profileIter.hasNext()) {
				sb.append(CC.GRAY + ", ");
			}
		}
		sb.append(CC.GRAY + "]");
		player.sendMessage(sb.toString());
	}
}
