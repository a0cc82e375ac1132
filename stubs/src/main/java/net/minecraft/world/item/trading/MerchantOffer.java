// Stand-in for Minecraft's MerchantOffer: what a trade gives.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
	private final ItemStack result;

	public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
		// Costs, uses, xp and price multiplier are dropped.
		this.result = result;
	}

	public ItemStack getResult() {
		return result;
	}
}
