/*
 * Holds only three coordinates and no world, and prints them with two decimals, unlike Bukkit's
 * Location.
 */
package org.bukkit;

// Stand-in for the Bukkit API.
public class Location {
	final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public String toString() {
		return String.format("%.2f %.2f %.2f", x, y, z);
	}
}
