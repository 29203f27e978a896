/*
 * Grants a permission only through addPermission, whereas Bukkit also grants by operator status
 * and each permission's declared default.
 */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

// Stand-in for the Bukkit API: a player whose messages are printed on standard output.
public class Player implements CommandSender {
	private final String name;
	private final World world;
	private final Set<String> permissions = new HashSet<>();

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public World getWorld() {
		return world;
	}
}
