// Stand-in for Minecraft's MobEffect (an effect type)
package net.minecraft.world.effect;

public class MobEffect {
	private final MobEffectCategory category;

	protected MobEffect(MobEffectCategory category) {
		this.category = category;
	}

	/** getCategory() */
	public MobEffectCategory m_19483_() {
		return category;
	}
}
