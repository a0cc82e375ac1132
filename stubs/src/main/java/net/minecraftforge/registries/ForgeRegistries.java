// Stand-in for Forge's ForgeRegistries (the registries the mod uses)
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
	/** Every registry by name, in creation order: blocks, items, then the rest (the order the loader fills them). */
	static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
	public static final IForgeRegistry<Block> BLOCKS = make("block", "net.minecraft.world.level.block.Blocks");
	public static final IForgeRegistry<Item> ITEMS = make("item", "net.minecraft.world.item.Items");
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", null);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu", null);

	/** holder: a vanilla registry, whose unknown ids give minecraft:air. */
	private static <V> ForgeRegistry<V> make(String path, String holder) {
		ForgeRegistry<V> registry = new ForgeRegistry<>(holder == null ? null : ResourceLocation.fromNamespaceAndPath("minecraft", "air"), holder);
		ALL.put(ResourceLocation.fromNamespaceAndPath("minecraft", path), registry);
		return registry;
	}

	public static final class Keys {
		public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = ResourceKey
				.createRegistryKey(ResourceLocation.fromNamespaceAndPath("forge", "global_loot_modifier_serializers"));
	}

	/** The registry under this key; one not made yet (e.g. creative mode tabs) is made empty. */
	@SuppressWarnings("unchecked")
	static synchronized <V> ForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
		return (ForgeRegistry<V>) ALL.computeIfAbsent(key.location(), name -> new ForgeRegistry<>(null, null));
	}
}
