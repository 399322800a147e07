/*
 * Assembles one chat line from text components kept in the order they were added. Each add appends
 * a component and makes it current. hover, command, website, color and style change only that
 * current component, while the All variants change every component added so far, so pieces added
 * later are untouched. toBaseComponents hands the list out as an array for sending. A
 * TextComponent passed to add is stored as is, so later builder calls also change the caller's
 * object.
 */
package gg.norralix.core.utils.message;

import java.util.List;

import land.strafe.api.collection.GlueList;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;

public class MessageBuilder {

	/**
	 * List order is the order the pieces appear in the sent line.
	 */
	private final List<TextComponent> components = new GlueList<>();
	/**
	 * Target of the single-component methods; the constructor's add sets it, so it is never null
	 * afterwards.
	 */
	private TextComponent current;

	public MessageBuilder(String msg) {
		add(msg);
	}

	public MessageBuilder add(String msg) {
		TextComponent component = new TextComponent(msg);
		this.components.add(component);
		this.current = component;
		return this;
	}

	public MessageBuilder add(TextComponent msg) {
		this.components.add(msg);
		this.current = msg;
		return this;
	}

	public MessageBuilder add(String msg, ChatColor c, boolean bold) {
		TextComponent component = new TextComponent(msg);
		component.setColor(c.asBungee());
		component.setBold(bold);
		this.components.add(component);
		this.current = component;
		return this;
	}

	// color is a legacy code string such as "§c"; the second char selects the color
	public MessageBuilder add(String msg, String color, boolean bold) {
		TextComponent component = new TextComponent(msg);
		// A color string shorter than two characters makes charAt throw
		// StringIndexOutOfBoundsException.
		component.setColor(net.md_5.bungee.api.ChatColor.getByChar(color.charAt(1)));
		component.setBold(bold);
		this.components.add(component);
		this.current = component;
		return this;
	}

	private void hover(TextComponent component, String msg) {
		// Replaces any hover text the component already had.
		component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(msg).create()));
	}

	public MessageBuilder hover(String msg) {
		hover(current, msg);
		return this;
	}

	public MessageBuilder hoverAll(String msg) {
		for (TextComponent component : components) {
			hover(component, msg);
		}
		return this;
	}

	private MessageBuilder command(TextComponent component, String command) {
		// A click then runs command as if the player typed it. command and website share the one
		// click slot, so whichever is set last wins.
		component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
		return this;
	}

	public MessageBuilder command(String command) {
		command(current, command);
		return this;
	}

	/**
	 * Only components present now are changed; pieces added after this call get no click action
	 * from it.
	 */
	public MessageBuilder commandAll(String command) {
		for (TextComponent component : components) {
			command(component, command);
		}
		return this;
	}

	private MessageBuilder website(TextComponent component, String url) {
		component.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
		return this;
	}

	public MessageBuilder website(String url) {
		website(current, url);
		return this;
	}

	public MessageBuilder websiteAll(String url) {
		for (TextComponent component : components) {
			website(component, url);
		}
		return this;
	}

	public MessageBuilder color(String color) {
		// Takes the same two-character legacy code as add(String, String, boolean) and likewise
		// needs at least two characters.
		this.current.setColor(net.md_5.bungee.api.ChatColor.getByChar(color.charAt(1)));
		return this;
	}

	public MessageBuilder color(ChatColor color) {
		this.current.setColor(color.asBungee());
		return this;
	}

	/**
	 * Non-format colors such as RED or RESET change nothing here.
	 */
	public MessageBuilder style(ChatColor color) {
		switch (color) {
		case MAGIC:
			this.current.setObfuscated(true);
			break;
		case BOLD:
			this.current.setBold(true);
			break;
		case STRIKETHROUGH:
			this.current.setStrikethrough(true);
			break;
		case UNDERLINE:
			this.current.setUnderlined(true);
			break;
		case ITALIC:
			this.current.setItalic(true);
			break;
		default:
			break;
		}
		return this;
	}

	public BaseComponent[] toBaseComponents() {
		// The empty array only fixes the element type; toArray returns a new array of the right
		// size holding the builder's own component objects.
		return components.toArray(new BaseComponent[0]);
	}

}
