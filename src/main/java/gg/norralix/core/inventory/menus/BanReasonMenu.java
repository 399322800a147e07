/*
 * Lists every PunishmentReason as a paper item and, when one is clicked, opens a
 * PunishmentTimeMenu for a ban carrying that reason. The target is either a loaded Profile or, for
 * offline players, a UUID and name, and the offline flag records which constructor was used.
 */
package gg.norralix.core.inventory.menus;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.entity.PunishmentReason;
import gg.norralix.core.entity.PunishmentType;
import gg.norralix.core.inventory.Menu;
import gg.norralix.core.utils.item.ItemBuilder;
import gg.norralix.core.utils.message.CC;

import java.util.UUID;

import org.bukkit.Material;

public class BanReasonMenu extends Menu {

	/**
	 * Only the Profile constructor sets this, and only the other constructor sets uuid and name,
	 * so whichever pair is unused stays null.
	 */
	Profile punished;
	UUID uuid;
	String name;
	boolean offline = false;

	static final String TITLE = CC.BLUE + "Select Punishment Reason";

	public BanReasonMenu(Profile punished) {
		super(TITLE);
		this.punished = punished;

		this.setClickCancelled(true);
	}

	public BanReasonMenu(UUID uuid, String name) {
		super(TITLE);
		this.uuid = uuid;
		this.name = name;
		offline = true;

		this.setClickCancelled(true);
	}

	@Override
	public boolean update() {
		for (PunishmentReason reason : PunishmentReason.values()) {
			Runnable runnable = () -> {
				// The next menu is built when the item is clicked, not when update runs.
				this.viewer.openMenu(offline ? new PunishmentTimeMenu(PunishmentType.BAN, uuid, name, reason)
						: new PunishmentTimeMenu(PunishmentType.BAN, punished, reason));
			};
			this.add(new ItemBuilder(Material.PAPER).name(reason.getName()).build(), runnable);
		}
		return false;
	}

}
