// Stands in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	public final Map<String, Command> commands = new HashMap<>();
	public final FileConfiguration config = new FileConfiguration();
	public Path configFile;

	public void onEnable()
	{
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	public void saveConfig()
	{
		try
		{
			Files.createDirectories(configFile.getParent());
			Files.writeString(configFile, "# " + config.header + "\n" + new Yaml().dump(config.values));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static class FileConfiguration
	{
		public Map<String, Object> values = new LinkedHashMap<>();
		private boolean copyDefaults;
		private String header;

		public FileConfiguration options()
		{
			return this;
		}

		public void copyDefaults(boolean copyDefaults)
		{
			this.copyDefaults = copyDefaults;
		}

		public void header(String header)
		{
			this.header = header;
		}

		public void addDefault(String path, Object value)
		{
			// The default is stored only when copyDefaults(true) came first and the key is unset;
			// Bukkit keeps defaults apart and adds them at save time in either call order.
			if(copyDefaults) values.putIfAbsent(path, value);
		}

		public boolean contains(String path)
		{
			return values.containsKey(path);
		}

		public void set(String path, Object value)
		{
			values.put(path, value);
		}

		public String getString(String path)
		{
			return Objects.toString(values.get(path), null);
		}

		public List<String> getStringList(String path)
		{
			return new ArrayList<>(((List<?>) values.getOrDefault(path, List.of())).stream().map(String::valueOf).toList());
		}
	}
}
