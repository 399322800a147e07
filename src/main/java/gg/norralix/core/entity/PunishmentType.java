/*
 * Chooses which branch punish takes: stored ban, stored mute, or kick only.
 */
package gg.norralix.core.entity;

public enum PunishmentType {
	BAN, MUTE, KICK;
}
