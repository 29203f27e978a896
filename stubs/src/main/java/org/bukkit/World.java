package org.bukkit;

import java.util.Random;

import org.bukkit.entity.CreatureType;
import org.bukkit.inventory.ItemStack;

// Stand-in for the Bukkit API: a world that prints what it drops or spawns.
public class World {
	private final Random random = new Random();

	public void dropItem(Location location, ItemStack item) {
		System.out.println("Dropped " + item + " at " + location);
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		dropItem(new Location(location.x + offset(), location.y + offset(), location.z + offset()), item);
	}

	public void spawnCreature(Location location, CreatureType type) {
		System.out.println("Spawned " + type + " at " + location);
	}

	private double offset() {
		return random.nextDouble() * 0.5 - 0.25;
	}
}
