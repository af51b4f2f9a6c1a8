// Stand-in for the server API's colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
	
	/** The given character before a colour or format code becomes '§'; any other stays. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps case; Bukkit lowercases the code.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
	
}
