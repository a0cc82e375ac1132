// Stand-in for Minecraft's Block: one state per block, named after its registry id.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	@Override
	public Item asItem() {
		return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_);
	}

	public String getDescriptionId() {
		// An unregistered block throws here, whereas the game gives it a placeholder id.
		ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
		return "block." + key.getNamespace() + "." + key.m_135815_();
	}
}
