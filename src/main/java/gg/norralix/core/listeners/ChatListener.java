/*
 * Handles chat in two stages. On send, muted players are blocked with a reason and the remaining
 * time, and everyone else gets a format built from their staff-chat state and rank. On each
 * per-recipient receive event, the copy is dropped for players with messages disabled or for
 * non-staff seeing staff chat. When the languages differ and the recipient has translation on, the
 * copy is replaced by a translated one sent from ProfileManager's async executor.
 */
package gg.norralix.core.listeners;

import gg.norralix.core.entity.Profile;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.rank.Rank;
import gg.norralix.core.utils.Translator;
import gg.norralix.core.utils.message.CC;
import gg.norralix.core.utils.message.impl.ChatMessages;

import java.io.IOException;

import land.strafe.api.event.AsyncPlayerChatMessageRecieveEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    static final String STAFF_CHAT_PREFIX = CC.GRAY + "[" + CC.AQUA + "Staff-Chat" + CC.GRAY + "] ";

    @EventHandler
    public void OnAsyncPlayerChat(AsyncPlayerChatEvent e) {
        Profile profile = ProfileManager.getProfile(e.getPlayer());

        if (profile.isMuted()) {
            long daysRemaining = profile.getDaysRemainingOfMute();

            StringBuilder sb = new StringBuilder();
            sb.append(ChatMessages.MUTED.toString());
            sb.append("\n");
            sb.append(ChatMessages.PUNISH_REASON.clone().replace("%reason%", "Breaking the rules"));
            sb.append("\n");
            // 10000 days or more is shown as a permanent mute
            sb.append(ChatMessages.PUNISH_TIME.clone().replace("%time%",
                    daysRemaining >= 10000L ? "Permanent" : daysRemaining + " days"));
            e.getPlayer().sendMessage(sb.toString());
            // Cancelling stops the message reaching anyone, so the muted player sees only this
            // notice.
            e.setCancelled(true);
            return;
        }

        Rank rank = profile.getRank();
        StringBuilder sb = new StringBuilder();

        if (profile.inStaffChat()) {
            sb.append(STAFF_CHAT_PREFIX);
        }

        sb.append(rank.getPrefix().isEmpty() ? "" : rank.getPrefix() + " ");
        String format = sb.toString() + rank.getColor() + "%1$s\u00a77: \u00a7r%2$s";
        e.setFormat(format);
    }

    @EventHandler
    public void OnAsyncPlayerChatRecieve(AsyncPlayerChatMessageRecieveEvent e) {
        // The sender's own copy is never altered or translated.
        if (e.getSender().equals(e.getPlayer())) {
            return;
        }
        if (ProfileManager.getMessageDisabled().contains(e.getPlayer())) {
            e.setCancelled(true);
            return;
        }

        Profile sender = ProfileManager.getProfile(e.getSender());
        Profile reciever = ProfileManager.getProfile(e.getPlayer());
        if (sender.inStaffChat() && !reciever.hasStaffPerms()) {
            e.setCancelled(true);
            return;
        }

        // Equal language codes need no translation.
        if (sender.LANGUAGE.equals(reciever.LANGUAGE))
            return;

        if(!reciever.getTranslate())
            return;

        // Cancelled before the async task is submitted, so the untranslated copy is not delivered
        // alongside the translated one.
        e.setCancelled(true);

        ProfileManager.getAsyncExecutorService().submit(() -> {
            String translated;
            try {
                translated = Translator.translate(sender.LANGUAGE, reciever.LANGUAGE, e.getMessage());
            } catch (IOException e1) {
                // If translation fails, the original text is sent so the message is not lost.
                translated = e.getMessage();
            }

            e.getPlayer().sendMessage(String.format(e.getFormat(), e.getSender().getDisplayName(), translated));

        });
    }

}
