package elledor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pentagram of night: for black wool, night falls and the daylight cycle stops until the
 * pentagram is removed. While the cycle is stopped, beds are refused.
 */
public class PentagrammaNochBlock extends PentagrammaBlock {
	@Override
	protected Item getSacrifice() {
		return Items.BLACK_WOOL;
	}

	@Override
	protected void performRitual(ServerLevel world, BlockPos pos, Player player) {
		// 18000 is midnight in day-time ticks, where 0 is sunrise and a full day is 24000.
		world.setDayTime(18000);
		// With the daylight cycle off, time stays at midnight.
		world.m_46469_().getRule(GameRules.f_46140_).set(false, world.m_7654_());
	}

	@Override
	public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean movedByPiston) {
		// Removing the pentagram ends the ritual of night: the daylight cycle runs again.
		if (world instanceof ServerLevel serverLevel && state.m_60734_() != newState.m_60734_())
			serverLevel.m_46469_().getRule(GameRules.f_46140_).set(true, serverLevel.m_7654_());
		// super runs last so the base removal handling still happens.
		super.onRemove(state, world, pos, newState, movedByPiston);
	}
}
