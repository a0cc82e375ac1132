// Stand-in for Minecraft's ParticleOptions (what a particle spawn is asked for)
package net.minecraft.core.particles;

public interface ParticleOptions {
}
