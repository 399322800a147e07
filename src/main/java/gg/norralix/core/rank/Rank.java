/*
 * Holds a rank's name, prefix, power and color, starting as an empty prefix, MEMBER and green.
 * Each setter stores its value and then passes the whole rank to RankManager.update, which
 * assigning the public fields directly does not do.
 */
package gg.norralix.core.rank;

import gg.norralix.core.managers.RankManager;
import gg.norralix.core.utils.message.CC;

public class Rank {

	String rankName;
	public String prefix = "";
	public RankPower power = RankPower.MEMBER;
	public String color = CC.GREEN;

	public Rank(String rankName) {
		this.rankName = rankName;
	}

	public String getRankName() {
		return rankName;
	}

	public String getPrefix() {
		return prefix;
	}

	public RankPower getPower() {
		return power;
	}
	
	public String getColor() {
		return color;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
		RankManager.update(this);
	}

	public void setPower(RankPower power) {
		this.power = power;
		RankManager.update(this);
	}
	
	public void setColor(String color) {
		this.color = color;
		RankManager.update(this);
	}

}
