// Stand-in for Minecraft's ParticleTypes (the particle types the mod spawns; official names in comments)
package net.minecraft.core.particles;

/**
 * Each type here is a bare object with no registry id, so it compares only by identity; the game's
 * types are registered and take an override-limiter flag.
 */
public final class ParticleTypes {
	public static final SimpleParticleType f_123744_ = new SimpleParticleType(), FLAME = f_123744_;
	public static final SimpleParticleType f_123745_ = new SimpleParticleType(); // SOUL_FIRE_FLAME
	public static final SimpleParticleType f_123746_ = new SimpleParticleType(); // SOUL
	public static final SimpleParticleType f_123748_ = new SimpleParticleType(); // HAPPY_VILLAGER
	public static final SimpleParticleType f_123750_ = new SimpleParticleType(); // HEART
	public static final SimpleParticleType f_123755_ = new SimpleParticleType(); // LARGE_SMOKE
	public static final SimpleParticleType f_123759_ = new SimpleParticleType(); // POOF
	public static final SimpleParticleType f_123767_ = new SimpleParticleType(); // TOTEM_OF_UNDYING
	public static final SimpleParticleType f_123795_ = new SimpleParticleType(); // BUBBLE
	public static final SimpleParticleType f_123798_ = new SimpleParticleType(); // DAMAGE_INDICATOR
	public static final SimpleParticleType f_123806_ = new SimpleParticleType(); // EFFECT
	public static final SimpleParticleType f_123808_ = new SimpleParticleType(); // ENCHANTED_HIT
	public static final SimpleParticleType f_123809_ = new SimpleParticleType(); // ENCHANT
	public static final SimpleParticleType f_123812_ = new SimpleParticleType(); // EXPLOSION_EMITTER
	public static final SimpleParticleType f_175821_ = new SimpleParticleType(); // SNOWFLAKE
	public static final SimpleParticleType SMALL_FLAME = new SimpleParticleType();
}
