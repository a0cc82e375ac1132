package elledor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemHandlerHelper;

import elledor.init.ElleDorModItems;

/**
 * Pentagram of Satan: for a zombie head, the player gets the goat head.
 */
public class PentagrammaSatanaBlock extends PentagrammaBlock {
	@Override
	protected Item getSacrifice() {
		// Any zombie head counts, and one is taken from the held stack.
		return Items.ZOMBIE_HEAD;
	}

	@Override
	protected void performRitual(ServerLevel world, BlockPos pos, Player player) {
		// Dropped at the player when the inventory is full.
		ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ElleDorModItems.GOAT_HEAD_HELMET.get()));
	}
}
