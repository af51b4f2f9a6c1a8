/*
 * Plugin entry point. On enable it stores itself in the static m, registers the chat, tab and join
 * listeners, and builds the tab list; on disable it only logs.
 */
package de.ObsaVel.Tablist.main;

import de.ObsaVel.Chat.prefix;
import de.ObsaVel.event.Join;
import de.ObsaVel.tab.Tablist;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public static Main m;
	
	@Override
	public void onEnable() {
		// This must be set before Tablist.sendPrefix runs, because that method passes Main.m to
		// the scheduler.
		m = this;
		Bukkit.getConsoleSender().sendMessage("§6§lTABLIST §8┃ §7Das Plugin wurde geladen!");
		Bukkit.getPluginManager().registerEvents(new prefix(), this);
		Bukkit.getPluginManager().registerEvents(new Tablist(), this);
		Bukkit.getPluginManager().registerEvents(new Join(), this);
		Tablist.sendPrefix();
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§6§lTABLIST §8┃ §7Das Plugin wurde Deaktiviert!");
	}

	
}
