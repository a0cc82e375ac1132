// Stand-in for Minecraft's Rarity (item name colour tier)
package net.minecraft.world.item;

public enum Rarity {
	/**
	 * Minecraft also has EPIC, which is absent here.
	 */
	COMMON, UNCOMMON, RARE
}
