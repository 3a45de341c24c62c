// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {

	DARK_RED, RED, GRAY;

	public String toString() {
		return "\u00a7" + "4c7".charAt(ordinal());
	}
}
