// Stand-in for Forge's IForgeRegistry
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	void register(ResourceLocation key, V value);

	/** Unknown key: the default value (minecraft:air for items and blocks) or null. */
	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);
}
