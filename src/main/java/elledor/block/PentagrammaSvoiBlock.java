/*
 * Runs a 60-second effect from the pentagram's position. performRitual stores a seconds counter
 * for that position in SvoiTickData and schedules a block tick. Each tick, one second apart,
 * lowers the counter, clears the target of every monster within 8 blocks that is aiming at a pact
 * holder, and reschedules itself while seconds remain.
 */
package elledor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import elledor.util.SatanPactChecker;

/**
 * Pentagram of "own ones": for rotten flesh, for 60 seconds monsters within 8 blocks leave pact
 * holders alone.
 */
public class PentagrammaSvoiBlock extends PentagrammaBlock {
	private static final int RITUAL_SECONDS = 60;
	private static final double RADIUS = 8;

	@Override
	protected Item getSacrifice() {
		return Items.ROTTEN_FLESH;
	}

	@Override
	protected void performRitual(ServerLevel world, BlockPos pos, Player player) {
		SvoiTickData data = SvoiTickData.get(world);
		CompoundTag tag = data.getDataForPos(pos);
		// Performing the ritual again while one is running resets the counter to the full 60.
		tag.m_128405_("svoi_ticks", RITUAL_SECONDS);
		data.setDataForPos(pos, tag);
		world.scheduleTick(pos, this, 20);
	}

	@Override
	public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		SvoiTickData data = SvoiTickData.get(world);
		CompoundTag tag = data.getDataForPos(pos);
		int ticks = tag.getInt("svoi_ticks");
		// An unset counter reads as 0, so a tick with no ritual running does nothing and schedules
		// nothing further.
		if (ticks <= 0)
			return;
		// One tick per second, so svoi_ticks counts the seconds left.
		ticks--;
		tag.m_128405_("svoi_ticks", ticks);
		data.setDataForPos(pos, tag);

		// new AABB(pos) is the one-block box; inflating it by 8 on every side gives a 17-block
		// cube around the pentagram.
		for (Monster monster : world.m_45976_(Monster.class, new AABB(pos).inflate(RADIUS))) {
			if (monster.getTarget() instanceof Player target && SatanPactChecker.hasPact(target))
				monster.setTarget(null);
		}

		if (ticks > 0)
			world.scheduleTick(pos, this, 20);
	}
}
