// Stand-in for Minecraft's LevelAccessor: what the procedures ask of any level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
	boolean m_5776_();

	BlockState m_8055_(BlockPos pos);

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	boolean m_46805_(BlockPos pos);

	void scheduleTick(BlockPos pos, Block block, int delay);
}
