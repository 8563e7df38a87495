// Stands in for the Bukkit API.
package org.bukkit;

public class Bukkit
{
	public static Server server;

	public static Server getScheduler()
	{
		return server;
	}

	public static void broadcastMessage(String message)
	{
		server.players.forEach(player -> player.sendMessage(message));
	}
}
