/*
 * On join and on quit, reassigns the player's tab list team through Tablist.setPrefix, which
 * relies on the scoreboard that Tablist.sendPrefix creates.
 */
package de.ObsaVel.event;

import de.ObsaVel.tab.Tablist;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Join implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Tablist.setPrefix(p);
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		Tablist.setPrefix(p);
	}
	
}
