/*
 * Connects the plugin to its database, config files, commands and listeners when it is enabled,
 * and tears the profile and SQL state down when it is disabled. onEnable first publishes itself in
 * the static INSTANCE, loads database.yml and config.yml from plugins/Core, opens the SQL
 * connection, then reads the hub server name, opens the BungeeCord outgoing channel and finally
 * registers every command and listener. onDisable shuts ProfileManager down before closing and
 * disconnecting SQLManager.
 */
package gg.norralix.core;

import gg.norralix.core.commands.impl.DayCommand;
import gg.norralix.core.commands.impl.HelpCommand;
import gg.norralix.core.commands.impl.HubCommand;
import gg.norralix.core.commands.impl.LanguageCommand;
import gg.norralix.core.commands.impl.ListCommand;
import gg.norralix.core.commands.impl.MessageCommand;
import gg.norralix.core.commands.impl.NightCommand;
import gg.norralix.core.commands.impl.PingCommand;
import gg.norralix.core.commands.impl.ReplyCommand;
import gg.norralix.core.commands.impl.SettingsCommand;
import gg.norralix.core.commands.impl.ToggleGlobalChatCommand;
import gg.norralix.core.commands.impl.ToggleMessagesCommand;
import gg.norralix.core.commands.impl.ToggleTranslatingCommand;
import gg.norralix.core.commands.impl.admin.BanCommand;
import gg.norralix.core.commands.impl.admin.ClearCommand;
import gg.norralix.core.commands.impl.admin.FlyCommand;
import gg.norralix.core.commands.impl.admin.MuteCommand;
import gg.norralix.core.commands.impl.admin.SetMaxPlayersCommand;
import gg.norralix.core.commands.impl.admin.StaffChatCommand;
import gg.norralix.core.commands.impl.admin.UnbanCommand;
import gg.norralix.core.commands.impl.admin.UnmuteCommand;
import gg.norralix.core.commands.impl.config.RankCommand;
import gg.norralix.core.listeners.ChatListener;
import gg.norralix.core.listeners.EntryListener;
import gg.norralix.core.listeners.InteractListener;
import gg.norralix.core.listeners.InventoryListener;
import gg.norralix.core.managers.ProfileManager;
import gg.norralix.core.sql.SQLManager;

import land.strafe.api.config.FileConfiguration;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CorePlugin extends JavaPlugin {

	/**
	 * Assigned as the first step of onEnable, so it is null until the plugin has been enabled.
	 */
	public static CorePlugin INSTANCE;

	FileConfiguration databaseDetails, coreConfig;

	String hubServer;

	public static final String PLUGIN_FOLDER = "plugins/Core";

	public void onDisable() {
		// ProfileManager is shut down before the SQL connection is closed.
		ProfileManager.shutdown();

		// If close throws, disconnect is skipped; the exception is only printed, so disabling
		// still finishes.
		try {
			SQLManager.close();
			SQLManager.disconnect();
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
	}

	public void onEnable() {
		INSTANCE = this;
		databaseDetails = new FileConfiguration("database.yml", PLUGIN_FOLDER);
		coreConfig = new FileConfiguration("config.yml", PLUGIN_FOLDER);

		// A missing key yields the second argument, e.g. a database.yml without a port entry gives
		// "3306".
		String host = databaseDetails.getString("host", "host");
		String port = databaseDetails.getString("port", "3306");
		String database = databaseDetails.getString("database", "database");
		String username = databaseDetails.getString("username", "username");
		String password = databaseDetails.getString("password", "password");

		// A connection failure is caught and printed, so enabling continues and commands and
		// listeners are still registered with no database behind them.
		try {
			SQLManager.initialize(host, port, database, username, password);
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}

		// Read by getHubServer; falls back to "hub" when config.yml has no hub-server key.
		hubServer = coreConfig.getString("hub-server", "hub");

		// Bukkit rejects plugin messages sent on a channel that was not registered as outgoing, so
		// this must come before any message is sent on "BungeeCord".
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

		// Each command is registered under its own name through registerCommands.
		registerCommands(new PingCommand(), new DayCommand(), new NightCommand(), new RankCommand(),
				new MessageCommand(), new ReplyCommand(), new HelpCommand(), new SettingsCommand(),
				new ToggleGlobalChatCommand(), new ToggleMessagesCommand(), new HubCommand(),
				new ToggleTranslatingCommand(), new LanguageCommand(), new SetMaxPlayersCommand(), new ClearCommand(),
				new FlyCommand(), new BanCommand(), new MuteCommand(), new UnbanCommand(), new UnmuteCommand(),
				new StaffChatCommand(), new ListCommand());
		registerListeners(new ChatListener(), new EntryListener(), new InventoryListener(), new InteractListener());
	}

	public FileConfiguration getCoreConfig() {
		return coreConfig;
	}

	public String getHubServer() {
		return hubServer;
	}

	/**
	 * Goes through the server's NMS handle to reach its command map and registers each command
	 * with registerOverride under "Core". Passing no commands does nothing.
	 */
	public void registerCommands(Command... cmds) {
		for (Command command : cmds) {
			MinecraftServer.getServer().server.getCommandMap().registerOverride(command.getName(), "Core", command);
		}
	}

	/**
	 * Registers each listener's event handlers with this plugin as owner.
	 */
	public void registerListeners(Listener... listeners) {
		for (Listener l : listeners) {
			Bukkit.getPluginManager().registerEvents(l, this);
		}
	}
}
