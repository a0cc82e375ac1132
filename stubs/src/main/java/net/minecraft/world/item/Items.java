// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item AIR = f_41852_;
	public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
	/**
	 * Minecraft gives the golden apple RARE rarity and the enchanted one EPIC, both with
	 * always-edible food; here every item stays COMMON.
	 */
	public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties().food(new FoodProperties(4, 9.6F))));
	public static final Item f_42437_ = register("enchanted_golden_apple", new Item(new Item.Properties().food(new FoodProperties(4, 9.6F))));
	public static final Item f_42677_ = register("golden_carrot", new Item(new Item.Properties().food(new FoodProperties(6, 14.4F))));
	public static final Item APPLE = register("apple", new Item(new Item.Properties().food(new FoodProperties(4, 2.4F))));
	public static final Item f_42614_ = register("writable_book", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42525_ = register("glowstone_dust", new Item(new Item.Properties()));
	/**
	 * In Minecraft these are block items with EPIC rarity; here they are plain items with no
	 * block.
	 */
	public static final Item f_42116_ = register("command_block", new Item(new Item.Properties()));
	public static final Item f_42256_ = register("repeating_command_block", new Item(new Item.Properties()));
	public static final Item f_42257_ = register("chain_command_block", new Item(new Item.Properties()));
	public static final Item f_42657_ = register("command_block_minecart", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42352_ = register("structure_block", new Item(new Item.Properties()));
	public static final Item f_42263_ = register("structure_void", new Item(new Item.Properties()));
	public static final Item f_42353_ = register("jigsaw", new Item(new Item.Properties()));
	public static final Item f_42127_ = register("barrier", new Item(new Item.Properties()));
	public static final Item f_151033_ = register("light", new Item(new Item.Properties()));
	public static final Item f_42751_ = register("debug_stick", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42750_ = register("knowledge_book", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_151058_ = register("bundle", new Item(new Item.Properties().m_41487_(1)));
	/**
	 * Plain items here, so BY_BLOCK gets no entry for them, unlike Minecraft's block items.
	 */
	public static final Item BEDROCK = register("bedrock", new Item(new Item.Properties()));
	public static final Item SPAWNER = register("spawner", new Item(new Item.Properties()));
	public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
	public static final Item BLACK_WOOL = register("black_wool", new Item(new Item.Properties()));
	public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item(new Item.Properties().food(new FoodProperties(4, 0.8F))));
	public static final Item ZOMBIE_HEAD = register("zombie_head", new Item(new Item.Properties()));
	public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
		return item;
	}
}
