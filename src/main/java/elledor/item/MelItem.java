package elledor.item;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.network.NetworkHooks;

import elledor.world.inventory.PentogramiMenu;

/**
 * Chalk: used on a block, it opens the pentagram screen for the position above that block, where
 * the chosen pentagram is drawn.
 */
public class MelItem extends Item {
	/**
	 * Stacks to 64; using chalk here never shrinks the stack.
	 */
	public MelItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		// The pentagram lies on the ground, so it goes into the block above the clicked one.
		BlockPos pos = context.getClickedPos().m_7494_();
		// Only a server player opens the screen; the client and a click without a player do
		// nothing.
		if (context.getPlayer() instanceof ServerPlayer player) {
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Pentogrami");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The position is the block above the click, for example y 65 for a click on y
					// 64. It is the same position openScreen sends to the client.
					return new PentogramiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				}
			}, pos);
		}
		// SUCCESS is returned on both sides, even when no screen was opened.
		return InteractionResult.SUCCESS;
	}
}
