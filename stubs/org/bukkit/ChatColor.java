// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}
	public String toString() {
		return "\u00a7" + code;
	}
	public static String translateAlternateColorCodes(char alt, String text) {
		// Keeps the code's case; Bukkit lowercases it.
		return text.replaceAll("(?i)" + alt + "([0-9a-fk-or])", "\u00a7$1");
	}
}
