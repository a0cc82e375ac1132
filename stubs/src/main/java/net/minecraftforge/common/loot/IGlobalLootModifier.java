// Stand-in for Forge's IGlobalLootModifier (changes the drops of every loot roll)
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
	/** A JSON array of conditions; the stand-in knows no condition kinds, so only [] reads. */
	Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> {
		if (!json.isJsonArray() || !json.getAsJsonArray().isEmpty())
			throw new IllegalArgumentException("Unknown loot conditions " + json);
		return new LootItemCondition[0];
	};

	ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

	Codec<? extends IGlobalLootModifier> codec();
}
