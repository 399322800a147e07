/*
 * Power levels with numeric ids; fromId maps 1 and 2 back, and any other id to MEMBER.
 */
package gg.norralix.core.rank;

public enum RankPower {

	MEMBER(0), ADMIN(1), MANAGER(2);

	int id;

	RankPower(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static RankPower fromId(int id) {
		switch (id) {
		case 1:
			return ADMIN;
		case 2:
			return MANAGER;
		default:
			return MEMBER;
		}
	}

}
