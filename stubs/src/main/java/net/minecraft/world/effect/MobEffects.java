// Stand-in for Minecraft's MobEffects (the vanilla effects the mod uses; categories as vanilla)
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;

public final class MobEffects {
	public static final MobEffect f_19596_ = new MobEffect(BENEFICIAL); // MOVEMENT_SPEED
	public static final MobEffect f_19597_ = new MobEffect(HARMFUL); // MOVEMENT_SLOWDOWN
	public static final MobEffect f_19600_ = new MobEffect(BENEFICIAL); // DAMAGE_BOOST
	public static final MobEffect f_19604_ = new MobEffect(HARMFUL); // CONFUSION
	public static final MobEffect f_19605_ = new MobEffect(BENEFICIAL); // REGENERATION
	public static final MobEffect f_19606_ = new MobEffect(BENEFICIAL); // DAMAGE_RESISTANCE
	public static final MobEffect f_19613_ = new MobEffect(HARMFUL); // WEAKNESS
	public static final MobEffect f_19614_ = new MobEffect(HARMFUL); // POISON
	public static final MobEffect f_19617_ = new MobEffect(BENEFICIAL); // ABSORPTION
}
