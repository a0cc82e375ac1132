// Stand-in for Minecraft's Registry (marker type for registry keys; the stand-in's registries are Forge's)
package net.minecraft.core;

public interface Registry<T> {
}
