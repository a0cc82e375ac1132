/*
 * Closes the player's current container, then for a server-side player plays the PAPER sound and
 * opens GuiBibliaSataniMenu anchored at the block containing (x, y, z); a null entity does
 * nothing.
 */
package elledor.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

import elledor.init.ElleDorModSounds;
import elledor.world.inventory.GuiBibliaSataniMenu;

public class OpenGuiBibliaSataniProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Closing runs for any Player, client side included, and always before the new screen is
		// opened below.
		if (entity instanceof Player _player)
			_player.closeContainer();
		if (entity instanceof ServerPlayer player) {
			// BlockPos.containing floors each coordinate, so (1.7, 64.2, -0.3) becomes (1, 64,
			// -1).
			BlockPos pos = BlockPos.containing(x, y, z);
			player.playNotifySound(ElleDorModSounds.PAPER.get(), SoundSource.PLAYERS, 1, 1);
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("GuiBibliaSatani");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The menu gets the same block position through a fresh buffer, matching the
					// pos openScreen sends to the client.
					return new GuiBibliaSataniMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				  }
			}, pos);
		}
	}
}
