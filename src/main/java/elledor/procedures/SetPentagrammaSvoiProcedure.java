/*
 * Places the PENTAGRAMMA_SVOI block's default state at the given coordinates, but only where the
 * block there is Blocks.f_50016_. When the world is a Level and m_5776_ is false, it then plays
 * MEL at that spot.
 */
package elledor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

import elledor.init.ElleDorModBlocks;
import elledor.init.ElleDorModSounds;

public class SetPentagrammaSvoiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		// Any other block at pos leaves the world unchanged and plays no sound, so an occupied
		// spot is never overwritten.
		if (world.m_8055_(pos).m_60734_() == Blocks.f_50016_) {
			world.m_7731_(pos, ElleDorModBlocks.PENTAGRAMMA_SVOI.get().m_49966_(), 3);
			if (world instanceof Level _level && !_level.m_5776_())
				_level.m_5594_(null, pos, ElleDorModSounds.MEL.get(), SoundSource.BLOCKS, 1, 1);
		}
	}
}
