/*
 * A global loot modifier that hands back each generated drop list unchanged. Its codec reads only
 * the shared condition list, so a data file for it needs nothing beyond conditions.
 */
package elledor.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class ElleDorModLootModifier extends LootModifier {
	/**
	 * codecStart supplies only the conditions field, and that field is passed straight to the
	 * single constructor.
	 */
	public static final Codec<ElleDorModLootModifier> CODEC = RecordCodecBuilder
			.create(inst -> codecStart(inst).apply(inst, ElleDorModLootModifier::new));

	public ElleDorModLootModifier(LootItemCondition[] conditionsIn) {
		super(conditionsIn);
	}

	/**
	 * Returns the same list instance it receives, so no drop is added, removed or changed.
	 */
	@Override
	protected @Nonnull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		// Лут возвращается без изменений
		return generatedLoot;
	}

	@Override
	public Codec<? extends IGlobalLootModifier> codec() {
		return CODEC;
	}

}
