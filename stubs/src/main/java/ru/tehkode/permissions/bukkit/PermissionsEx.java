// Stand-in for PermissionsEx: each player's groups, as the console or a test gives them.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class PermissionsEx {
	
	private static final Map<String, Set<String>> groups = new HashMap<>();
	
	public static void setGroups(Player player, String... names) {
		groups.put(player.getName(), Set.of(names));
	}
	
	public static User getUser(Player player) {
		return new User(groups.getOrDefault(player.getName(), Set.of()));
	}
	
	public record User(Set<String> groups) {
		/**
		 * Direct groups only; PermissionsEx also counts inherited ones.
		 */
		public boolean inGroup(String group) { return groups.contains(group); }
	}
	
}
