/*
 * Colour and format codes as strings, ready to concatenate into messages.
 */
package gg.norralix.core.utils.message;

import org.bukkit.ChatColor;

/**
 * The colour and format codes, and the theme built from them.
 */
public class CC {

	public static final String RED = ChatColor.RED.toString();
	public static final String D_RED = ChatColor.DARK_RED.toString();
	public static final String GRAY = ChatColor.GRAY.toString();
	public static final String GREEN = ChatColor.GREEN.toString();
	public static final String BLUE = ChatColor.BLUE.toString();
	public static final String AQUA = ChatColor.AQUA.toString();
	public static final String B = ChatColor.BOLD.toString();

	/**
	 * The theme: headings use PRIMARY, body text uses SECONDARY, and highlighted values use
	 * ACCENT.
	 */
	public static final String PRIMARY = ChatColor.DARK_AQUA.toString();
	public static final String SECONDARY = ChatColor.WHITE.toString();
	public static final String ACCENT = AQUA;

	/**
	 * Strikethrough follows the colour because a colour code resets earlier formatting; twenty
	 * dashes make the rule.
	 */
	public static final String BOARD_SEPARATOR = GRAY + ChatColor.STRIKETHROUGH + "--------------------";
}
