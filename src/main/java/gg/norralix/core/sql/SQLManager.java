/*
 * Owns one static JDBC connection: initialize opens it and creates both tables before the ranks
 * are loaded, and every query or update runs on it as a prepared statement with positional
 * parameters. initialize must run first; close and then disconnect end the connection.
 */
package gg.norralix.core.sql;

import gg.norralix.core.managers.RankManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import land.strafe.api.collection.GlueList;

/**
 * The one connection to the MySQL/MariaDB database. Ban and mute ends are epoch milliseconds.
 */
public class SQLManager {

	/**
	 * uuid holds the 36-character text form; rank_name may be NULL, and both punishment ends
	 * default to 0.
	 */
	static final String PLAYERS_TABLE = "CREATE TABLE IF NOT EXISTS players (uuid VARCHAR(36) PRIMARY KEY, "
			+ "name VARCHAR(16) NOT NULL, rank_name VARCHAR(32), banned_until BIGINT NOT NULL DEFAULT 0, "
			+ "muted_until BIGINT NOT NULL DEFAULT 0)";
	static final String RANKS_TABLE = "CREATE TABLE IF NOT EXISTS ranks (name VARCHAR(32) PRIMARY KEY, "
			+ "prefix VARCHAR(64) NOT NULL, power INT NOT NULL, color VARCHAR(16) NOT NULL)";

	static Connection connection;

	/**
	 * Connects, creates the tables that are missing, then loads the ranks.
	 */
	public static void initialize(String host, String port, String database, String username, String password)
			throws SQLException {
		connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username,
				password);
		try (Statement statement = connection.createStatement()) {
			statement.executeUpdate(PLAYERS_TABLE);
			statement.executeUpdate(RANKS_TABLE);
		}
		// Runs last, because loading reads the ranks table and may insert the default rank.
		RankManager.load();
	}

	/**
	 * Every row of the answer, each as its columns' values.
	 */
	public static List<Object[]> query(String sql, Object... params) throws SQLException {
		// The result set closes before the statement, and every row is copied out before either
		// closes.
		try (PreparedStatement statement = prepare(sql, params); ResultSet result = statement.executeQuery()) {
			List<Object[]> rows = new GlueList<>();
			int columns = result.getMetaData().getColumnCount();
			while (result.next()) {
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++) {
					// JDBC counts columns and parameters from 1.
					row[i] = result.getObject(i + 1);
				}
				rows.add(row);
			}
			return rows;
		}
	}

	public static int update(String sql, Object... params) throws SQLException {
		try (PreparedStatement statement = prepare(sql, params)) {
			return statement.executeUpdate();
		}
	}

	static PreparedStatement prepare(String sql, Object... params) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			// params fill the ? placeholders in the order given.
			statement.setObject(i + 1, params[i]);
		}
		return statement;
	}

	public static void close() throws SQLException {
		connection.close();
	}

	/**
	 * Forgets the closed connection; initialize opens a new one.
	 */
	public static void disconnect() {
		connection = null;
	}
}
