package org.bukkit;

// Stand-in for the Bukkit API: a colour is the code that a client reads in a message.
public enum ChatColor {
	AQUA("§b"), GREEN("§a"), RED("§c"), YELLOW("§e");

	private final String code;

	ChatColor(String code) {
		this.code = code;
	}

	public String toString() {
		return code;
	}
}
