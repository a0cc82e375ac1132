/*
 * Connects the GUI_BIBLIA_SATANI menu type to PositionedMenu, whose constructor reads the block
 * position out of extraData.
 */
package elledor.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import elledor.init.ElleDorModMenus;

/**
 * Menu of page 1 of the satanic bible.
 */
public class GuiBibliaSataniMenu extends PositionedMenu {
	public GuiBibliaSataniMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ElleDorModMenus.GUI_BIBLIA_SATANI.get(), id, inv, extraData);
	}
}
