/*
 * Fixed punishment reasons, each with a display name that punish puts into the kick message.
 */
package gg.norralix.core.entity;

public enum PunishmentReason {
	UNFAIR_ADVANTAGE("Unfair Advantage"), CHAT_VIOLATION("Violating Chat Rules"), THREATS("Threats"),
	ILLEGAL_ACTIVITY				("Illegal Activity"), OTHER("Unknown");
	
	String name;
	
	PunishmentReason(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
