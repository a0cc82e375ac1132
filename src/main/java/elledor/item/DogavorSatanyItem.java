/*
 * Opens the contract menu when the item is used. On the server the player's block position is
 * taken once. The server builds its DogovorMenu from that position, and NetworkHooks.openScreen
 * sends the same position to the client, so both sides build the menu for one position. On the
 * client nothing is opened here.
 */
package elledor.item;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import elledor.world.inventory.DogovorMenu;

/**
 * The pact contract: right-click opens the contract screen, where the pact is signed.
 */
public class DogavorSatanyItem extends Item {
	public DogavorSatanyItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent's result, a pass that leaves the stack as it is, is returned unchanged on
		// both sides.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Only the server opens the menu; openScreen brings the screen to the client.
		if (entity instanceof ServerPlayer player) {
			// BlockPos.containing floors each coordinate, so a player standing at x = -0.5 is in
			// block -1, not 0.
			BlockPos pos = BlockPos.containing(player.m_20185_(), player.m_20186_(), player.m_20189_());
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Dogovor");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu reads its position from a fresh buffer that holds only
					// pos, the same data openScreen writes for the client.
					return new DogovorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				}
			}, pos);
		}
		return ar;
	}
}
