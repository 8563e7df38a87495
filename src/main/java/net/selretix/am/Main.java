/*
 * Plugin entry point: stores the shared instance, adds a Delay default, binds both command names
 * to one executor, then seeds messages and starts broadcasting.
 */
package net.selretix.am;

import net.selretix.am.automessage.AutoMessage;
import net.selretix.am.commands.CMD_AutoMessage;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	private static Main	instance;

	@Override
	public void onEnable()
	{
		// Must come before any use of AutoMessage, whose static DELAY reads the config through
		// getInstance when that class loads.
		instance = this;
		loadConfig();
		this.getCommand("am").setExecutor(new CMD_AutoMessage());
		this.getCommand("automessage").setExecutor(new CMD_AutoMessage());
		AutoMessage.createDefaults();
		AutoMessage.start();
	}

	private void loadConfig()
	{
		getConfig().options().copyDefaults(true);
		getConfig().options().header("Der Delay ist in SEKUNDEN");
		getConfig().addDefault("Delay", "60");
		saveConfig();
	}

	public static Main getInstance()
	{
		return instance;
	}
}
