/*
 * Builds one shared scoreboard with a team for each rank, each with a colored prefix, and puts
 * each player into the team of their highest PermissionsEx group. sendPrefix must run first, since
 * it creates the static scoreboard that setPrefix reads. It also schedules a repeating task that
 * reassigns every online player. setPrefix also sets the player's display name to the team prefix
 * plus the name and gives the shared scoreboard to every online player.
 */
package de.ObsaVel.tab;

import de.ObsaVel.Tablist.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Tablist implements Listener {
	
	/**
	 * Only sendPrefix assigns this, so calling setPrefix before it throws a NullPointerException.
	 */
	static Scoreboard sb;
	
	public static void sendPrefix() {
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		
		// numbered team names make the tab list sort by rank
		sb.registerNewTeam("00000Admin");
		sb.registerNewTeam("00001SrMod");
		sb.registerNewTeam("00002SrDev");
		sb.registerNewTeam("00003Mod");
		sb.registerNewTeam("00004Dev");
		sb.registerNewTeam("00005Supp");
		sb.registerNewTeam("00006Builder");
		sb.registerNewTeam("00007JrDev");
		sb.registerNewTeam("00008JrSupp");
		sb.registerNewTeam("00009JrBuilder");
		sb.registerNewTeam("00010YT");
		sb.registerNewTeam("00011P+");
		sb.registerNewTeam("00012P");
		sb.registerNewTeam("00013Spieler");
		
		// These prefixes are shorter than the chat tags; for example, SrModerator shows as
		// 'SrMod'. Jr teams reuse the full rank's wording and differ only in their sort number.
		sb.getTeam("00000Admin").setPrefix("§4Admin §8┃ §4");
		sb.getTeam("00001SrMod").setPrefix("§cSrMod §8┃ §c");
		sb.getTeam("00002SrDev").setPrefix("§bSrDev §8┃ §b");
		sb.getTeam("00003Mod").setPrefix("§cMod §8┃ §c");
		sb.getTeam("00004Dev").setPrefix("§bDev §8┃ §b");
		sb.getTeam("00005Supp").setPrefix("§3Sup §8┃ §3");
		sb.getTeam("00006Builder").setPrefix("§2Builder §8┃ §2");
		sb.getTeam("00007JrDev").setPrefix("§bDev §8┃ §b");
		sb.getTeam("00008JrSupp").setPrefix("§3Sup §8┃ §3");
		sb.getTeam("00009JrBuilder").setPrefix("§2Builder §8┃ §2");
		sb.getTeam("00010YT").setPrefix("§5");
		sb.getTeam("00011P+").setPrefix("§e");
		sb.getTeam("00012P").setPrefix("§6");
		sb.getTeam("00013Spieler").setPrefix("§7");
		
		// The task first runs after 400 ticks and then every 400 ticks, which is 20 seconds at the
		// normal 20 ticks per second. Group changes therefore reach the tab list within that time
		// even without a join.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.m, new Runnable() {
			
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					setPrefix(p);
				}
			}
		}, 20*20, 20*20);
		
		
	}
	
	public static void setPrefix(Player p) {
		String team = "";
		if (PermissionsEx.getUser(p).inGroup("Admin")) {
			team="00000Admin";
			
		}else if (PermissionsEx.getUser(p).inGroup("SrModerator")) {
			team="00001SrMod";
			
		}else if (PermissionsEx.getUser(p).inGroup("SrDeveloper")) {
			team="00002SrDev";
			
		}else if (PermissionsEx.getUser(p).inGroup("Moderator")) {
			team="00003Mod";
			
		}else if (PermissionsEx.getUser(p).inGroup("Developer")) {
			team="00004Dev";
			
		}else if (PermissionsEx.getUser(p).inGroup("Supporter")) {
			team="00005Supp";
			
		}else if (PermissionsEx.getUser(p).inGroup("Builder")) {
			team="00006Builder";
			
		}else if (PermissionsEx.getUser(p).inGroup("JrDeveloper")) {
			team="00007JrDev";
			
		}else if (PermissionsEx.getUser(p).inGroup("JrSupporter")) {
			team="00008JrSupp";
			
		}else if (PermissionsEx.getUser(p).inGroup("JrBuilder")) {
			team="00009JrBuilder";
			
		}else if (PermissionsEx.getUser(p).inGroup("YouTuber")) {
			team="00010YT";
			
		}else if (PermissionsEx.getUser(p).inGroup("Premium+")) {
			team="00011P+";
			
		}else if (PermissionsEx.getUser(p).inGroup("Premium")) {
			team="00012P";
			
		}else{
			team="00013Spieler";
		}
		
		sb.getTeam(team).addPlayer(p);
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		
		// The same scoreboard is sent to everyone, so players who were already online also see the
		// changed team entries.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.setScoreboard(sb);
		}
		
		
	}
	
}
