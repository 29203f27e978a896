package org.bukkit;

// Stand-in for the Bukkit API: only the materials that MysteryBox uses.
public enum Material {
	IRON_BLOCK, GRASS, COBBLESTONE, BREAD, ENDER_PEARL, APPLE, IRON_ORE, GOLD_ORE, DIAMOND, DIAMOND_BLOCK
}
