/*
 * Punishment levels, each with a name and a length in days that punish adds to the current date.
 */
package gg.norralix.core.entity;

public enum Severity {
	WARNING("Warning", 7), MILD("Mild Violation", 30),
	REPEATED("Repeated Violation", 90),
	SEVERE("Severe Violation", 180),
	EXTREMELY_SEVERE("Extremely Severe Violation", Integer.MAX_VALUE);
	
	String name;
	int daysPunishment;
	
	Severity(String name, int daysPunishment) {
		this.name = name;
		this.daysPunishment = daysPunishment;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Only EXTREMELY_SEVERE reaches 10000 days, so it shows "Permanent"; for example REPEATED
	 * shows "90 days".
	 */
	public String getPunishmentTime() {
		// Very long punishments are shown as permanent
		return (daysPunishment >= 10000) ? "Permanent" : daysPunishment + " days";
	}
	
	public int getPunishmentTimeDays() {
		return daysPunishment;
	}
}
