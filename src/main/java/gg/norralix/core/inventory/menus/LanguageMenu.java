/*
 * Shows one book per locale from LanguageCodeConverter and lets the viewer pick their chat
 * language.
 */
package gg.norralix.core.inventory.menus;

import gg.norralix.core.inventory.Menu;
import gg.norralix.core.utils.LanguageCodeConverter;
import gg.norralix.core.utils.item.ItemBuilder;
import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.impl.ChatMessages;

import java.util.Locale;

import org.bukkit.Material;

public class LanguageMenu extends Menu {

    static final String TITLE = CC.BLUE + "Language";

    public LanguageMenu() {
        super(TITLE);
        setClickCancelled(true);
    }

    @Override
    public boolean update() {
        for (Locale locale : LanguageCodeConverter.getLocales()) {
            Runnable runnable = () -> {
                // Stores the ISO language code, such as "en", rather than the display name, and
                // ChatListener compares these codes between sender and receiver.
                viewer.LANGUAGE = locale.getLanguage();
                // The replacement is applied to a clone rather than to the shared LANGUAGE_SET
                // constant, and getDisplayLanguage names the language in the JVM's default locale.
                ChatMessages.LANGUAGE_SET.clone().replace("%lang%", locale.getDisplayLanguage()).send(viewer.bukkit());
                viewer.closeInventory();
            };
            this.add(new ItemBuilder(Material.BOOK).name(locale.getDisplayLanguage()).build(), runnable);
        }
        return false;
    }
}
