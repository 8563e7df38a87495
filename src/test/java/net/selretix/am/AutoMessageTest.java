package net.selretix.am;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.Server.OnlinePlayer;
import org.junit.*;

public class AutoMessageTest
{
	private final Path config = Path.of("plugins/AutoMessage/config.yml");
	private final OnlinePlayer player = new OnlinePlayer();
	private Server server;

	@Before
	public void enable() throws Exception
	{
		Files.deleteIfExists(config);
		server = new Server();
		server.players.add(player);
	}

	private String saved() throws Exception
	{
		return Files.readString(config);
	}

	@Test
	public void enablingWritesTheDefaultsAndKeepsAHandSetConfig() throws Exception
	{
		assertTrue(saved().startsWith("# Der Delay ist in SEKUNDEN\nDelay: '60'\nMessages: ['&7Testnachricht Nr.0'"));
		Files.writeString(config, "Delay: 1\nMessages: [Hallo]\n");
		new Server();
		assertEquals("# Der Delay ist in SEKUNDEN\nDelay: 1\nMessages: [Hallo]\n", saved());
	}

	@Test
	public void broadcastsOnTheFirstTickThenEveryDelayTimesTwentyTicks()
	{
		for(int tick = 0; tick < 1200; tick++) server.tick();
		assertEquals(1, player.messages.size());
		assertTrue(player.messages.get(0).startsWith("§7Testnachricht Nr."));
		server.tick();
		assertEquals(2, player.messages.size());
	}
}
