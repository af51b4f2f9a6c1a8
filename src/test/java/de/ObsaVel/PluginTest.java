/*
 * Drives the plug-in named in plugin.yml through the stub server. Each test starts from a freshly
 * loaded plug-in, joins players with PermissionsEx groups, fires chat or quit events or advances
 * ticks, then checks printed lines, chat output, scoreboard teams and display names. Bukkit.reset
 * does not clear PermissionsEx's static group map, so each test sets its players' groups itself.
 */
package de.ObsaVel;

import static org.bukkit.Console.chat;
import static org.bukkit.Console.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.tehkode.permissions.bukkit.PermissionsEx;

class PluginTest {
	
	@BeforeEach
	void load() throws Exception {
		Console.load();
	}
	
	@Test
	void greetsOnLoadAndUnload() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The output is redirected before a second load so that this load's enable message is
		// captured; the message from @BeforeEach went to the real console.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			Console.load().onDisable();
		} finally {
			System.setOut(console);
		}
		assertEquals("§6§lTABLIST §8┃ §7Das Plugin wurde geladen!\n§6§lTABLIST §8┃ §7Das Plugin wurde Deaktiviert!\n",
				out.toString(StandardCharsets.UTF_8));
	}
	
	@Test
	void chatShowsHighestRank() {
		Player anna = join(new Player("Anna", "system.color"), "Premium", "Admin");
		// Anna holds system.color, so &c becomes §c, while Bob lacks it and keeps &c. The % signs
		// check that the message survives String.format in chat.
		assertEquals("§4Administrator §8┃ §4Anna §8» §7§cHallo 100%", chat(anna, "&cHallo 100%"));
		assertEquals("§6Bob §8» §7&cHi", chat(join(new Player("Bob"), "Premium"), "&cHi"));
		assertEquals("<§7Zoe> 5%", chat(join(new Player("Zoe")), "5%"));
	}
	
	@Test
	void joinPutsPlayersIntoRankTeams() {
		Player anna = join(new Player("Anna"), "Moderator");
		Player zoe = join(new Player("Zoe"), "Gast");
		Scoreboard sb = anna.getScoreboard();
		assertSame(sb, zoe.getScoreboard());
		assertEquals("00003Mod", sb.getPlayerTeam(anna).getName());
		assertEquals("§cMod §8┃ §cAnna", anna.getDisplayName());
		assertEquals("00013Spieler", sb.getPlayerTeam(zoe).getName());
	}
	
	@Test
	void refreshShowsGroupChangeAfter400Ticks() {
		Player bob = join(new Player("Bob"), "Premium");
		PermissionsEx.setGroups(bob, "YouTuber");
		// At tick 399 the old Premium name still shows; the 400th tick brings the YouTuber colour.
		Bukkit.tick(399);
		assertEquals("§6Bob", bob.getDisplayName());
		Bukkit.tick(1);
		assertEquals("§5Bob", bob.getDisplayName());
	}
	
	@Test
	void quitAssignsThePlayerAgain() {
		Player bob = join(new Player("Bob"), "Premium");
		PermissionsEx.setGroups(bob, "Builder");
		Bukkit.callEvent(new PlayerQuitEvent(bob));
		assertEquals("§2Builder §8┃ §2Bob", bob.getDisplayName());
	}
	
}
