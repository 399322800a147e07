/*
 * Builds the viewer's settings panel: a clock that switches the time of day, plus three toggles
 * handed to shared CommandTasks actions.
 */
package gg.norralix.core.inventory.menus;

import gg.norralix.core.inventory.Menu;
import gg.norralix.core.tasks.impl.CommandTasks;
import gg.norralix.core.utils.item.ItemBuilder;
import gg.norralix.core.utils.message.CC;

import org.bukkit.Material;

public class SettingsMenu extends Menu {

    static final String TITLE = CC.BLUE + "Settings";
    
    public SettingsMenu() {
        super(TITLE);
        setClickCancelled(true);
    }

    @Override
    public boolean update() {
    	
    	Runnable timeAction = new Runnable() {
			@Override
			public void run() {
				// Runs the command as the viewer's player, choosing "day" when getNightMode is
				// true and "night" otherwise; viewer is read at click time.
				viewer.bukkit().performCommand((viewer.getNightMode() ? "day" : "night"));
			}
		};
		
		this.add(new ItemBuilder(Material.WATCH).name("Change Time").build(), timeAction);
		
        // These three reuse ready-made task objects from CommandTasks instead of local runnables.
        this.add(new ItemBuilder(Material.SIGN).name("Toggle Global Chat").build(), CommandTasks.TOGGLE_GLOBAL_CHAT);
        this.add(new ItemBuilder(Material.PAPER).name("Toggle Messages").build(), CommandTasks.TOGGLE_MESSAGES);
        this.add(new ItemBuilder(Material.ENDER_PEARL).name("Translate Messages").build(), CommandTasks.TOGGLE_TRANSLATING);

        return false;
    }
}
