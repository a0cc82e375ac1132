package elledor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import elledor.util.SatanPactChecker;

/**
 * A pentagram drawn on the ground with chalk. Right-clicking it with its sacrifice in the main
 * hand uses the sacrifice up and performs the pentagram's ritual; only pact holders may do this.
 */
public abstract class PentagrammaBlock extends Block {
	public PentagrammaBlock() {
		// Flat drawing: nothing to bump into and nothing hidden behind it.
		super(BlockBehaviour.Properties.of().noCollission().noOcclusion());
	}

	/**
	 * The item the ritual takes, resolved on each use since mod items are registered after blocks.
	 */
	protected abstract Item getSacrifice();

	/**
	 * How many of the sacrifice the ritual takes; a smaller stack counts as no sacrifice.
	 */
	protected int getSacrificeCount() {
		// The default is one; subclasses raise it.
		return 1;
	}

	/**
	 * The ritual itself, run on the server after the sacrifice is used up.
	 */
	protected abstract void performRitual(ServerLevel world, BlockPos pos, Player player);

	/**
	 * The steps run in order: the pact check, then the client return, then the sacrifice check.
	 * Nothing is used up unless every check passes.
	 */
	@Override
	public InteractionResult use(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Только для Сатанистов
		if (SatanPactChecker.blockDarkItem(player))
			return InteractionResult.CONSUME;
		// The sacrifice and the ritual are handled on the server only.
		if (world.m_5776_() || !(world instanceof ServerLevel serverLevel))
			return InteractionResult.SUCCESS;

		Item sacrifice = getSacrifice();
		ItemStack held = player.m_21205_();
		// Only the main hand counts. For example, with a count of 4, a stack of 3 is refused and
		// left untouched.
		if (held.m_41720_() != sacrifice || held.getCount() < getSacrificeCount()) {
			// Nothing is used up; the player is told what the ritual asks for.
			player.m_5661_(Component.m_237110_("message.the_faith.pentagram_need_sacrifice", sacrifice.m_41466_()), true);
			// CONSUME ends the click here without using anything up.
			return InteractionResult.CONSUME;
		}

		// The stack shrinks before the ritual runs, so the sacrifice is gone even if the ritual
		// throws.
		held.m_41774_(getSacrificeCount());
		performRitual(serverLevel, pos, player);
		return InteractionResult.SUCCESS;
	}
}
