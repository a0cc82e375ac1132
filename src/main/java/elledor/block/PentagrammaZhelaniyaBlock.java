package elledor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import elledor.init.ElleDorModItems;

/**
 * Pentagram of the wish: for a blood bottle III, the player's next chat line within 30 seconds is
 * read as an item id and granted (WishChatEvent).
 */
public class PentagrammaZhelaniyaBlock extends PentagrammaBlock {
	@Override
	protected Item getSacrifice() {
		// One bottle III is taken, the default count.
		return ElleDorModItems.BLOOD_BOTTLE_3.get();
	}

	@Override
	protected void performRitual(ServerLevel world, BlockPos pos, Player player) {
		// The wish waits against the player, together with this pentagram's position.
		WishPendingData.get(world).setPending(player.m_20148_(), pos);
		player.m_213846_(Component.m_237115_("message.the_faith.wish_ask"));
	}
}
