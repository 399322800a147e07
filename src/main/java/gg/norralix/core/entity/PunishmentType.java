package gg.norralix.core.entity;

/**
 * Profile.punish switches on the ordinal, so reordering these changes behaviour.
 */
public enum PunishmentType {
	BAN, MUTE, KICK;
}
