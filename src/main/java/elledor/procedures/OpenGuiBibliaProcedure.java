/*
 * Plays the page sound to a server player and opens the bible menu for it at a block position,
 * after closing whatever container any player had open. The menu provider builds a GuiBibliaMenu
 * from a buffer holding that position, and NetworkHooks sends the same position to the client so
 * both menus read identical coordinates.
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
import elledor.world.inventory.GuiBibliaMenu;

/**
 * Opens the bible menu at the given position with a page sound, closing any open container first.
 */
public class OpenGuiBibliaProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Runs for client players as well, before the server-only branch below.
		if (entity instanceof Player _player)
			_player.closeContainer();
		// Only the server player opens the screen; the client gets it through openScreen
		if (entity instanceof ServerPlayer player) {
			// Floors each coordinate: x = -0.5 becomes block -1, x = 2.9 becomes 2.
			BlockPos pos = BlockPos.containing(x, y, z);
			player.playNotifySound(ElleDorModSounds.PAGE.get(), SoundSource.PLAYERS, 1, 1);
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("GuiBiblia");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu reads its position back from this fresh buffer, whose
					// only content is pos.
					return new GuiBibliaMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				}
			}, pos);
		}
	}
}
