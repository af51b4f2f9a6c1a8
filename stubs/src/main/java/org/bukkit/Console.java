// Stand-in for the server that loads the plug-in: starts it from plugin.yml, then takes one command a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Console {
	
	/** Creates the class that plugin.yml names as main and enables it, on a fresh server. */
	public static JavaPlugin load() throws Exception {
		Bukkit.reset();
		BufferedReader yml = new BufferedReader(new InputStreamReader(Console.class.getResourceAsStream("/plugin.yml")));
		String main = yml.lines().filter(l -> l.startsWith("main:")).findFirst().get().substring(5).trim();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}
	
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] a = line.split(" ", line.startsWith("chat ") ? 3 : 0);
			Player p = Bukkit.getOnlinePlayers().stream().filter(o -> a.length > 1 && o.getName().equals(a[1])).findFirst().orElse(null);
			if (p == null && List.of("group", "chat", "quit").contains(a[0])) {
				System.out.println("Spieler ist nicht online: " + line);
				continue;
			}
			switch (a[0]) {
				case "join" -> join(new Player(a[1], Arrays.copyOfRange(a, Math.min(3, a.length), a.length)),
						Arrays.copyOfRange(a, 2, Math.min(3, a.length)));
				case "group" -> PermissionsEx.setGroups(p, a[2]);
				case "chat" -> System.out.println(chat(p, a.length > 2 ? a[2] : ""));
				case "quit" -> {
					Bukkit.callEvent(new PlayerQuitEvent(p));
					Bukkit.getOnlinePlayers().remove(p);
				}
				case "wait" -> Bukkit.tick(Long.parseLong(a[1]));
				case "tab" -> {
					List<Player> list = new ArrayList<>(Bukkit.getOnlinePlayers());
					list.sort(Comparator.comparing(o -> team(o) == null ? "" : team(o).getName()));
					list.forEach(o -> System.out.println((team(o) == null ? "" : team(o).getPrefix()) + o.getName()));
				}
				default -> System.out.println("Unbekannter Befehl: " + line);
			}
		}
		plugin.onDisable();
	}
	
	/** The player comes online with those PermissionsEx groups, and the join event is fired. */
	public static Player join(Player p, String... groups) {
		PermissionsEx.setGroups(p, groups);
		Bukkit.getOnlinePlayers().add(p);
		Bukkit.callEvent(new PlayerJoinEvent(p));
		return p;
	}
	
	/** Fires the chat event and gives the line as the server prints it. */
	public static String chat(Player p, String message) {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		Bukkit.callEvent(e);
		return String.format(e.getFormat(), p.getDisplayName(), e.getMessage());
	}
	
	/** The player's team on the scoreboard that the player sees. */
	private static Scoreboard.Team team(Player p) {
		return p.getScoreboard() == null ? null : p.getScoreboard().getPlayerTeam(p);
	}
	
}
