/*
 * Builds chat components with MessageBuilder and checks which component each call lands on. In the
 * first chain, add(text, colour, bold) starts a new component, and hover, command, website, color
 * and style act on the component last added. The second chain shows commandAll and hoverAll
 * reaching every component. The test needs no server, so it does not extend ServerTest.
 */
package gg.norralix.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.norralix.core.utils.message.MessageBuilder;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class MessageBuilderTest {

	@Test
	void eventsColoursAndStylesLandOnTheRightComponents() {
		// add is called twice, so the chain yields three components: a, b and c.
		BaseComponent[] parts = new MessageBuilder("a").hover("tip").add("b", ChatColor.RED, true).command("/day")
				.add("c").website("https://example.org").color("\u00a7e").style(ChatColor.STRIKETHROUGH)
				.style(ChatColor.ITALIC).style(ChatColor.UNDERLINE).style(ChatColor.MAGIC).style(ChatColor.RED)
				.toBaseComponents();
		assertEquals(3, parts.length);
		assertEquals("tip", parts[0].getHoverEvent().getValue()[0].toPlainText());
		// The hover given to a does not carry over to b.
		assertNull(parts[1].getHoverEvent());
		assertEquals(ClickEvent.Action.RUN_COMMAND, parts[1].getClickEvent().getAction());
		assertEquals("/day", parts[1].getClickEvent().getValue());
		assertEquals(net.md_5.bungee.api.ChatColor.RED, parts[1].getColor());
		assertTrue(parts[1].isBold());
		// The styles applied after c was added do not reach b.
		assertFalse(parts[1].isStrikethrough());
		assertEquals(ClickEvent.Action.OPEN_URL, parts[2].getClickEvent().getAction());
		// color("§e") parses to YELLOW. The later style(RED) leaves the colour unchanged.
		assertEquals(net.md_5.bungee.api.ChatColor.YELLOW, parts[2].getColor());
		assertTrue(parts[2].isStrikethrough() && parts[2].isItalic() && parts[2].isUnderlined()
				&& parts[2].isObfuscated());
		// Bold came only from add for b, so c is not bold.
		assertFalse(parts[2].isBold());

		BaseComponent[] all = new MessageBuilder("x").add("y").commandAll("/hub").hoverAll("go").toBaseComponents();
		// commandAll reaches the first component, and hoverAll reaches the second.
		assertEquals("/hub", all[0].getClickEvent().getValue());
		assertEquals("go", all[1].getHoverEvent().getValue()[0].toPlainText());
	}
}
