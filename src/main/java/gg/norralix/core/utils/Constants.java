/*
 * Holds DEFAULT_DATE, an SQL date at epoch millisecond zero.
 */
package gg.norralix.core.utils;

import java.sql.Date;

public class Constants {

	public static final Date DEFAULT_DATE = new Date(0);

}
