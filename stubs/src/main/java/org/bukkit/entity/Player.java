// Stand-in for the server API's online player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.scoreboard.Scoreboard;

public class Player {
	
	private final String name;
	private final Set<String> permissions;
	private String displayName;
	/**
	 * Null until set here, while a real server starts a player on the main scoreboard.
	 */
	private Scoreboard scoreboard;
	
	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Set.of(permissions);
		displayName = name;
	}
	
	public String getName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	
}
