// Stands in for a Minecraft server.
package org.bukkit;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final List<Player> players = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final JavaPlugin plugin;
	private long ticks;

	public Server() throws Exception
	{
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		((Map<String, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put(name, new Command()));
		plugin.configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
		if(Files.exists(plugin.configFile)) plugin.config.values = new Yaml().load(Files.readString(plugin.configFile));
		plugin.onEnable();
	}

	/**
	 * Bukkit's scheduler returns an int id for cancelling the task, but this stub returns nothing
	 * and keeps each task for as long as the server lives.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin owner, Runnable task, long delay, long period)
	{
		long first = ticks + delay;
		tasks.add(() -> {
			if(ticks >= first && (ticks - first) % period == 0) task.run();
		});
	}

	public void tick()
	{
		tasks.forEach(Runnable::run);
		ticks++;
	}

	public void dispatch(CommandSender sender, String line)
	{
		String[] words = line.replaceFirst("^/", "").split(" +");
		Command command = plugin.getCommand(words[0]);
		if(command == null) sender.sendMessage("Unknown command");
		else command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static class OnlinePlayer extends Console implements Player
	{
	}

	public static class Console implements CommandSender
	{
		public final List<String> messages = new ArrayList<>();
		public boolean op = true;

		public void sendMessage(String message)
		{
			messages.add(message);
			System.out.println(message);
		}

		public boolean hasPermission(String permission)
		{
			return op;
		}
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		server.players.add(new OnlinePlayer());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while(true)
		{
			while(in.ready()) server.dispatch(new Console(), in.readLine());
			server.tick();
			Thread.sleep(50);
		}
	}
}
