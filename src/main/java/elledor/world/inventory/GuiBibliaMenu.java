/*
 * Binds the GUI_BIBLIA menu type to PositionedMenu, which takes its block position from
 * extraData's written BlockPos.
 */
package elledor.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import elledor.init.ElleDorModMenus;

/**
 * Menu of the bible page.
 */
public class GuiBibliaMenu extends PositionedMenu {
	public GuiBibliaMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ElleDorModMenus.GUI_BIBLIA.get(), id, inv, extraData);
	}
}
