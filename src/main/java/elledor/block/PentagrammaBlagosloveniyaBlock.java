package elledor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import elledor.init.ElleDorModItems;

/**
 * Pentagram of the blessing: for 4 blood bottles II, the player is saved from one death
 * (BlessingDeathEvent).
 */
public class PentagrammaBlagosloveniyaBlock extends PentagrammaBlock {
	@Override
	protected Item getSacrifice() {
		return ElleDorModItems.BLOOD_BOTTLE_2.get();
	}

	@Override
	protected int getSacrificeCount() {
		// All four must come from the one stack in the main hand; bottles spread over several
		// stacks are refused.
		return 4;
	}

	@Override
	protected void performRitual(ServerLevel world, BlockPos pos, Player player) {
		// The blessing is stored against the player, not the pentagram's position.
		BlessingData.get(world).addBlessing(player.m_20148_());
		player.m_213846_(Component.m_237115_("message.the_faith.blessing_granted"));
	}
}
