/*
 * Serves as the final step of the ban and mute flows: it shows each Severity as a paper item whose
 * lore is its punishment time, and applies the chosen type, reason and severity on click. Online
 * targets are punished through their Profile, and offline ones through
 * ProfileManager.punishOffline with the stored UUID and name.
 */
package gg.norralix.core.inventory.menus;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.entity.PunishmentReason;
import gg.norralix.core.entity.PunishmentType;
import gg.norralix.core.entity.Severity;
import gg.norralix.core.inventory.Menu;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.utils.item.ItemBuilder;
import gg.norralix.core.utils.message.CC;

import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Material;

public class PunishmentTimeMenu extends Menu {

	Profile punished;
	PunishmentReason reason;
	PunishmentType type;
	UUID uuid;
	String name;
	boolean offline = false;

	static final String TITLE = CC.BLUE + "Select Punishment Severity";

	public PunishmentTimeMenu(PunishmentType type, Profile punished, PunishmentReason reason) {
		super(TITLE);
		this.punished = punished;
		this.reason = reason;
		this.type = type;
		this.setClickCancelled(true);
	}

	public PunishmentTimeMenu(PunishmentType type, UUID uuid, String name, PunishmentReason reason) {
		super(TITLE);
		this.uuid = uuid;
		this.name = name;
		this.reason = reason;
		this.type = type;
		offline = true;
		this.setClickCancelled(true);
	}

	@Override
	public boolean update() {
		for (Severity severity : Severity.values()) {
			Runnable runnable = () -> {
				// punished is null in offline mode, so this branch must return before the Profile
				// call below.
				if (offline) {
					try {
						ProfileManager.punishOffline(uuid, name, type, reason, severity);
					} catch (SQLException e) {
						// A database failure is only printed, so the click then does nothing
						// further and the viewer gets no message.
						e.printStackTrace();
					}
					return;
				}
				punished.punish(type, reason, severity);
			};
			this.add(new ItemBuilder(Material.PAPER).name(severity.getName())
					.lore(CC.ACCENT + severity.getPunishmentTime()).build(), runnable);
		}
		return false;
	}

}
