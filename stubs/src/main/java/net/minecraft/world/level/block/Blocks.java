// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.of().noCollission()));
	public static final Block AIR = f_50016_;
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
	public static final Block f_50134_ = register("netherrack", new Block(BlockBehaviour.Properties.of()));
	/**
	 * Lava, water, fire and soul fire are plain blocks with no behaviour, so unlike the game's
	 * they neither flow, burn nor hurt anything.
	 */
	public static final Block f_49991_ = register("lava", new Block(BlockBehaviour.Properties.of().noCollission()));
	public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.of().noCollission()));
	public static final Block f_50083_ = register("fire", new Block(BlockBehaviour.Properties.of().noCollission()));
	public static final Block f_50084_ = register("soul_fire", new Block(BlockBehaviour.Properties.of().noCollission()));
	public static final Block f_50033_ = register("cobweb", new Block(BlockBehaviour.Properties.of().noCollission()));
	public static final Block f_50126_ = register("ice", new Block(BlockBehaviour.Properties.of()));
	public static final Block f_50354_ = register("packed_ice", new Block(BlockBehaviour.Properties.of()));
	public static final Block f_50568_ = register("blue_ice", new Block(BlockBehaviour.Properties.of()));
	public static final Block f_50449_ = register("frosted_ice", new Block(BlockBehaviour.Properties.of()));
	public static final Block BEDROCK = register("bedrock", new Block(BlockBehaviour.Properties.of()));
	public static final Block BLACK_WOOL = register("black_wool", new Block(BlockBehaviour.Properties.of()));
	public static final Block RED_BED = register("red_bed", new Block(BlockBehaviour.Properties.of()));

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), block);
		return block;
	}
}
