/*
 * Opens the satanic-bible menu for a server-side player. It plays the PAGE sound to that player,
 * then asks Forge's NetworkHooks to open a screen whose provider builds a GuiBibliaSataniMenu. The
 * block position made from the given coordinates is written into the server menu's own buffer and
 * also passed to openScreen, so the server and client menus get the same position.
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

/**
 * Apre il menu GUI della Bibbia Satanica, riproducendo il suono della pagina.
 */
public class BackSatanaBibleProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Any entity that is not a ServerPlayer gets neither the sound nor the menu.
		if (entity instanceof ServerPlayer player) {
			BlockPos pos = BlockPos.m_274561_(x, y, z);
			player.m_6330_(ElleDorModSounds.PAGE.get(), SoundSource.PLAYERS, 1, 1);
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("GuiBibliaSatani");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// A fresh buffer holding only the position is built for the server-side menu,
					// while openScreen sends pos to the client on its own.
					return new GuiBibliaSataniMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
	}
}
