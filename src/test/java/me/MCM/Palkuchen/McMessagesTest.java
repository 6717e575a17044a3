/*
 * Each test writes config.yml into a fresh temporary folder, starts a StandInServer there, types
 * console lines and compares what was printed. start, type and take share one buffer that take
 * empties, so each assertion sees only what its own step printed. The config must be on disk
 * before start builds the server, because the constructor enables the plug-in at once.
 */
package me.MCM.Palkuchen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Drives the stand-in server with the real plugin.yml and Main, as its console does. */
class McMessagesTest {

	/**
	 * JUnit makes a new empty folder for each test, so a config saved by one test never reaches
	 * another.
	 */
	@TempDir
	File folder;

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	/** Writes config.yml, then starts the server; gives what the start printed. */
	private String start(String config) throws Exception {
		File file = config();
		// The fresh folder has no plugins/McMessages yet, so the directories must exist before the
		// write.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), config);
		server = new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
		return take();
	}

	/** Types the lines at the console; gives what they printed. */
	private String type(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		return take();
	}

	private String take() {
		String printed = output.toString(StandardCharsets.UTF_8);
		output.reset();
		return printed;
	}

	private File config() {
		// Matches the server's plugins/<name>/ data folder, taking McMessages as the name in
		// plugin.yml.
		return new File(folder, "plugins/McMessages/config.yml");
	}

	@Test
	void enableWritesDefaultsAndKeepsEditedValues() throws Exception {
		assertEquals("§aMcMessages ist aktiviert\n", start("Server:\n  name: '&eMC '\n"));
		String saved = Files.readString(config().toPath());
		// Each default must be written out, and the edited Server.name must survive rather than be
		// reset.
		for (String line : new String[] { "  join: true", "  quit: true", "  chat: true", "  death: true", "  cmdnotexsist: true",
				"  join: '&6[NAME] &aist dem Server beigetreten'", "  chat: '&6[NAME] &8» §7[MESSAGE]'", "  name: '&eMC '",
				"  use: '&7Bitte benutze'", "  clearchat: '&6Der Chat wurde von dem Team gecleart !!!'",
				"    aktiviert: '&7Der Chat ist derzeitig deaktieviert'", "  admin: System.admin", "  brodcast: System.brodcast" }) {
			assertTrue(saved.contains(line + "\n"), line);
		}
		// replaceFirst drops the first printed line, the join broadcast, leaving the reply to
		// /foo, which carries the configured name with & turned into §.
		assertEquals("[to Alex] §eMC §7Der Befehl §c/foo §7Exsistiert nicht !\n", type("join Alex", "Alex: /foo").replaceFirst(".*\n", ""));
	}

	@Test
	void disable() throws Exception {
		start("");
		server.stop();
		assertEquals("§cMcMessages ist deaktiviert\n", take());
	}

	@Test
	void joinQuitAndDeathMessages() throws Exception {
		start("");
		assertEquals("§6Alex §aist dem Server beigetreten\n§6Alex §bist gestorben\n§6Alex §chat den Server verlassen\n",
				type("join Alex", "die Alex", "quit Alex"));
	}

	@Test
	void switchedOffTheServerMessagesStay() throws Exception {
		start("System:\n  join: false\n  quit: false\n  death: false\n  cmdnotexsist: false\n");
		// With every switch false, the server's own join, death, unknown-command and quit texts
		// come through unchanged.
		assertEquals("Alex joined the game\nAlex died\n[to Alex] Unknown command.\nAlex left the game\n",
				type("join Alex", "die Alex", "Alex: /foo", "quit Alex"));
	}

	@Test
	void gameMenuStar() throws Exception {
		start("System:\n  star: true\n");
		// Slot 8 holds the star after join; its display name keeps the &7 as written.
		assertEquals("8: NETHER_STAR §cGame Menü &7(Rechts Klick)\n", type("join Alex", "inv Alex").replaceFirst(".*\n", ""));
	}

	@Test
	void noStarUnlessSwitchedOn() throws Exception {
		start("");
		assertEquals("", type("join Alex", "inv Alex").replaceFirst(".*\n", ""));
	}

	@Test
	void chatFormat() throws Exception {
		start("");
		type("join Alex");
		// The % reaches the output as Prozent, while the &c the player typed stays as it is.
		assertEquals("§6Alex §8» §7hallo 5Prozent &c\n", type("Alex: hallo 5% &c"));
	}

	@Test
	void chatLockLetsOnlyPermissionHoldersChat() throws Exception {
		start("System:\n  chat: false\n");
		// Bob holds System.chat, so only he gets past the lock; Alex is told privately.
		type("join Alex", "join Bob System.chat");
		assertEquals("[to Alex] §aServer §7Der Chat ist derzeitig deaktieviert\n§6Bob §8» §7hi\n", type("Alex: hi", "Bob: hi"));
	}

	@Test
	void chatCommandFlipsAndSavesTheLock() throws Exception {
		start("");
		type("join Admin System.admin", "join Mod System.chat");
		// Chat starts unlocked, so the first /chat locks it and writes false to the file; the
		// second unlocks it.
		assertEquals("[to Admin] §aServer §7Du hast den Chat deaktieviert\n", type("Admin: /chat"));
		assertTrue(Files.readString(config().toPath()).contains("  chat: false\n"));
		// A holder of System.chat alone may flip the lock too, not only System.admin.
		assertEquals("[to Mod] §aServer §7Du hast den Chat aktieviert\n", type("Mod: /chat"));
		assertTrue(Files.readString(config().toPath()).contains("  chat: true\n"));
	}

	@Test
	void clearChat() throws Exception {
		start("");
		type("join Admin System.clearchat");
		assertEquals("\n".repeat(150) + "§aServer §6Der Chat wurde von dem Team gecleart !!!\n", type("Admin: /chatclear"));
	}

	@Test
	void brodcast() throws Exception {
		start("");
		type("join Admin System.brodcast");
		// The arguments are joined with spaces, and two spaces follow the name.
		assertEquals("§aServer  §8» §f§lHallo Welt\n", type("Admin: /brodcast Hallo Welt"));
		assertEquals("[to Admin] §aServer §7Bitte benutze /brodcast <Nachricht>\n", type("Admin: /brodcast"));
	}

	@Test
	void commandsRefuseArgumentsMissingPermissionAndTheConsole() throws Exception {
		start("");
		type("join Admin System.admin", "join Alex");
		assertEquals("[to Admin] §aServer §7Bitte benutze /chat\n[to Admin] §aServer §7Bitte benutze /chatclear\n",
				type("Admin: /chat x", "Admin: /chatclear x"));
		assertEquals("[to Alex] §aServer §7Dazu hast du keine Rechte\n".repeat(3), type("Alex: /chat", "Alex: /chatclear", "Alex: /brodcast x"));
		// Lines typed at the console have no player, so each command refuses, and the reply prints
		// without a [to ...] prefix.
		assertEquals("§aServer §7Du bist kein Spieler\n".repeat(3), type("/chat", "/chatclear", "/brodcast Hallo"));
	}

	@Test
	void unknownCommand() throws Exception {
		start("");
		type("join Alex");
		// Only the command word appears in the reply; its argument bar is dropped.
		assertEquals("[to Alex] §aServer §7Der Befehl §c/foo §7Exsistiert nicht !\n", type("Alex: /foo bar"));
	}
}
