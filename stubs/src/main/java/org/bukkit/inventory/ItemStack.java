/*
 * Prints as amount then material, such as "1 IRON_BLOCK", where Bukkit's ItemStack prints
 * "ItemStack{IRON_BLOCK x 1}".
 */
package org.bukkit.inventory;

import org.bukkit.Material;

// Stand-in for the Bukkit API.
public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public String toString() {
		return amount + " " + type;
	}
}
