/*
 * Plays the PAGE sound to a server-side player and opens GuiBibliaSatani2Menu for them, anchored
 * at the block containing (x, y, z); any other entity, or a null one, is ignored.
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
import elledor.world.inventory.GuiBibliaSatani2Menu;

public class NextSatanaBibleProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer player) {
			// BlockPos.containing floors each coordinate, so (1.7, 64.2, -0.3) becomes (1, 64,
			// -1).
			BlockPos pos = BlockPos.containing(x, y, z);
			player.playNotifySound(ElleDorModSounds.PAGE.get(), SoundSource.PLAYERS, 1, 1);
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("GuiBibliaSatani2");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu reads the position from this fresh buffer, matching the
					// pos that openScreen sends to the client as extra data.
					return new GuiBibliaSatani2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				  }
			}, pos);
		}
	}
}
