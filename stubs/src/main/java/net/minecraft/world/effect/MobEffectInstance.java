// Stand-in for Minecraft's MobEffectInstance (an applied effect that counts down)
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private final int amplifier;
	private final boolean ambient;
	private final boolean visible;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	/** getEffect() */
	public MobEffect m_19544_() {
		return effect;
	}

	public int getAmplifier() {
		return amplifier;
	}

	/** Stand-in for tick(LivingEntity, Runnable): one tick passes; false once the effect has run out. */
	public boolean tick() {
		// Nothing of the effect is applied here; only the duration counts down.
		return --duration > 0;
	}
}
