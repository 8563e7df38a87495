/*
 * Broadcasts a random configured chat message on a repeating main-thread timer, translating &
 * colour codes. The Messages list lives in the plugin config and is reread on every run.
 */
package net.selretix.am.automessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.selretix.am.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class AutoMessage
{
	/**
	 * Seconds times 20 ticks, so Delay "60" gives 1200 ticks; read once at class load.
	 */
	public static final int	DELAY	= Integer.valueOf(Main.getInstance().getConfig().getString("Delay")) * 20;
	public static final String ROOT = "Messages";
	
	public static void start() 
	{
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() 
		{
			
			@Override
			public void run() 
			{
				// Skipping an empty list keeps pickMessage from calling nextInt(0).
				if(Main.getInstance().getConfig().getStringList(ROOT).isEmpty()) return;
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', pickMessage()));
			}
			
		}, 0, DELAY);
	}
	
	public static void createDefaults() 
	{
		// Seeding happens only when the key is absent, so a list emptied by remove stays empty.
		if(Main.getInstance().getConfig().contains(ROOT)) return;
		List<String> defaults = new ArrayList<>();
		for(int i = 0; i < 3; i++) 
		{
			defaults.add("&7Testnachricht Nr." + i);
		}
		Main.getInstance().getConfig().set(ROOT, defaults);
		Main.getInstance().saveConfig();
	}
	
	public static String pickMessage() 
	{
		List<String> messages = Main.getInstance().getConfig().getStringList(ROOT);
		return messages.get(new Random().nextInt(messages.size()));
	}
	
}
