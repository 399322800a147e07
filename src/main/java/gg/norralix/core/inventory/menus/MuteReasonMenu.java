/*
 * Offers two mute reasons, chat violation and other, as paper items, and picking one opens a
 * PunishmentTimeMenu for a mute with that reason. Like the ban menu, it targets either a loaded
 * Profile or an offline UUID and name, and the offline flag marks which.
 */
package gg.norralix.core.inventory.menus;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.entity.PunishmentReason;
import gg.norralix.core.entity.PunishmentType;
import gg.norralix.core.inventory.Menu;
import gg.norralix.core.tasks.MenuTask;
import gg.norralix.core.utils.item.ItemBuilder;
import gg.norralix.core.utils.message.CC;

import java.util.UUID;

import org.bukkit.Material;

public class MuteReasonMenu extends Menu {

	Profile punished;
	UUID uuid;
	String name;
	boolean offline = false;

	static final String TITLE = CC.BLUE + "Select Punishment Reason";

	public MuteReasonMenu(Profile punished) {
		super(TITLE);
		this.punished = punished;

		this.setClickCancelled(true);
	}

	public MuteReasonMenu(UUID uuid, String name) {
		super(TITLE);
		this.uuid = uuid;
		this.name = name;
		offline = true;

		this.setClickCancelled(true);
	}

	@Override
	public boolean update() {
		for (PunishmentReason reason : new PunishmentReason[] {PunishmentReason.CHAT_VIOLATION, PunishmentReason.OTHER}) {
			// Unlike the ban menu, each PunishmentTimeMenu is built here, when update runs, and
			// handed to a MenuTask, rather than being built at click time.
			this.add(new ItemBuilder(Material.PAPER).name(reason.getName()).build(), 
					new MenuTask(offline ? new PunishmentTimeMenu(PunishmentType.MUTE, uuid, name, reason)
					: new PunishmentTimeMenu(PunishmentType.MUTE, punished, reason)));
		}
		return false;
	}

}
