// Stand-in for Forge's ItemHandlerHelper (give an item to a player, dropping what does not fit)
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	/** Puts the stack into the player's inventory; whatever does not fit is dropped at the player's feet. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		// Forge's version also plays the item pickup sound when anything goes into the inventory;
		// this stub plays no sound.
		if (!player.m_150109_().m_36054_(stack) && !stack.isEmpty())
			player.m_36176_(stack, false);
	}
}
