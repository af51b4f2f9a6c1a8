// Stand-in for the server API's scoreboard and its teams.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.entity.Player;

public class Scoreboard {
	
	private final Map<String, Team> teams = new TreeMap<>();
	
	/**
	 * A name that is already taken silently replaces its team here, where Bukkit throws an
	 * IllegalArgumentException.
	 */
	public Team registerNewTeam(String name) {
		Team team = new Team(name);
		teams.put(name, team);
		return team;
	}
	
	public Team getTeam(String name) {
		return teams.get(name);
	}
	
	public Team getPlayerTeam(Player player) {
		for (Team team : teams.values()) {
			if (team.players.contains(player)) {
				return team;
			}
		}
		return null;
	}
	
	public class Team {
		
		private final String name;
		private final Set<Player> players = new HashSet<>();
		private String prefix = "";
		
		Team(String name) { this.name = name; }
		public String getName() { return name; }
		public String getPrefix() { return prefix; }
		public void setPrefix(String prefix) { this.prefix = prefix; }
		
		/** A player is in one team of a scoreboard at most. */
		public void addPlayer(Player player) {
			for (Team team : teams.values()) {
				team.players.remove(player);
			}
			players.add(player);
		}
		
	}
	
}
