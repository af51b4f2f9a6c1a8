/*
 * Rewrites each chat message's format to show a rank tag and a colored name, using the first
 * matching group from a fixed order checked through PermissionsEx. Players with the system.color
 * permission have '&' color codes in their message translated first. The message text goes
 * straight into the format string, so the format itself carries the final line instead of a
 * placeholder.
 */
package de.ObsaVel.Chat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class prefix implements Listener {
	
	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("system.color")) {
			// This runs before the escape step below, so '&aHi' becomes '§aHi' and is then
			// inserted into the format unchanged.
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
		// the message ends up in a format string, so '%' must be escaped
		String msg = e.getMessage().replace("%", "%%");
		// Groups are checked from highest rank down, so a player in several groups gets the first
		// one's tag. A player in none of these groups keeps the event's existing format, although
		// any color codes were still translated.
		if (PermissionsEx.getUser(p).inGroup("Admin")) {
			e.setFormat("§4Administrator §8┃ §4"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("SrModerator")) {
			e.setFormat("§cSrModerator §8┃ §c"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("SrDeveloper")) {
			e.setFormat("§bSrDeveloper §8┃ §b"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("Moderator")) {
			e.setFormat("§cModerator §8┃ §c"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("Developer")) {
			e.setFormat("§bDeveloper §8┃ §b"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("Supporter")) {
			e.setFormat("§3Supporter §8┃ §3"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("Builder")) {
			e.setFormat("§2Builder §8┃ §2"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("JrDeveloper")) {
			e.setFormat("§bJrDeveloper §8┃ §b"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("JrSupporter")) {
			e.setFormat("§3JrSupporter §8┃ §3"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("JrBuilder")) {
			e.setFormat("§2JrBuilder §8┃ §2"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("YouTuber")) {
			// From YouTuber down no rank tag is shown, only the colored name.
			e.setFormat("§5"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("Premium+")) {
			e.setFormat("§e"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("Premium")) {
			e.setFormat("§6"+p.getName() + " §8» §7"+msg);
			
		}else if (PermissionsEx.getUser(p).inGroup("Spieler")) {
			e.setFormat("§7"+p.getName() + " §8» §7"+msg);
			
		}
		
	}
	
}
