/*
 * Drives the AutoMessage plugin end to end through the Bukkit stubs. Before each test the saved
 * config is deleted, and a fresh Server enables the plugin named in plugin.yml with one op player
 * online. Tests then advance ticks or dispatch command lines, and check what each sender received
 * and the text written to config.yml.
 */
package net.selretix.am;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.Server.*;
import org.junit.*;

public class AutoMessageTest
{
	private static final String PREFIX = "§9§lAutoMessage §8» §7";
	private final Path config = Path.of("plugins/AutoMessage/config.yml");
	private final OnlinePlayer player = new OnlinePlayer();
	private Server server;

	@Before
	public void enable() throws Exception
	{
		// Deleting first makes onEnable write the defaults instead of loading the file left by an
		// earlier test.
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
		// A second enable reads the hand-written file, so only the header is added and no default
		// overwrites its values.
		new Server();
		assertEquals("# Der Delay ist in SEKUNDEN\nDelay: 1\nMessages: [Hallo]\n", saved());
	}

	@Test
	public void broadcastsOnTheFirstTickThenEveryDelayTimesTwentyTicks()
	{
		// Ticks 0 to 1199 run, so only the broadcast at tick 0 arrives; the next one falls at 60
		// seconds times 20, which is tick 1200.
		for(int tick = 0; tick < 1200; tick++) server.tick();
		assertEquals(1, player.messages.size());
		assertTrue(player.messages.get(0).startsWith("§7Testnachricht Nr."));
		server.tick();
		assertEquals(2, player.messages.size());
	}

	@Test
	public void helpAndListAnswerUnderBothNamesAndToTheConsole()
	{
		Console console = new Console();
		server.dispatch(console, "/automessage");
		server.dispatch(player, "am list");
		assertEquals(3, console.messages.size());
		assertEquals(PREFIX + "/am list", console.messages.get(2));
		assertEquals("§8- §7&7Testnachricht Nr.2", player.messages.get(2));
	}

	@Test
	public void removedAndAddedMessagesAreSaved() throws Exception
	{
		for(int i = 0; i < 3; i++) server.dispatch(player, "/am remove &7Testnachricht Nr." + i);
		// With all three defaults removed this tick broadcasts nothing, which is why index 3 holds
		// the reply to add.
		server.tick();
		server.dispatch(player, "/am add Hallo Welt");
		assertEquals(PREFIX + "Du hast die Nachricht gelöscht§8: §9&7Testnachricht Nr.2", player.messages.get(2));
		assertEquals(PREFIX + "Du hast die Nachricht hinzugefügt§8: §9Hallo Welt", player.messages.get(3));
		assertTrue(saved().endsWith("Messages: [Hallo Welt]\n"));
	}

	@Test
	public void aMissingMessageOrAPlayerWithoutPermissionChangesNothing() throws Exception
	{
		String before = saved();
		server.dispatch(player, "/am remove Hallo");
		player.op = false;
		server.dispatch(player, "/am remove &7Testnachricht Nr.0");
		// The missing message gets the only reply, and the player without permission gets no
		// answer at all.
		assertEquals(List.of(PREFIX + "Diese Nachricht existiert nicht"), player.messages);
		assertEquals(before, saved());
	}
}
