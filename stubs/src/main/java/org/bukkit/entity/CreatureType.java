package org.bukkit.entity;

// Stand-in for the Bukkit API: only the creatures that MysteryBox spawns.
public enum CreatureType {
	ZOMBIE, BLAZE
}
