/*
 * Pairs the GUI_BIBLIA_SATANI_2 menu type with PositionedMenu, which decodes the block position
 * that opened it from extraData.
 */
package elledor.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import elledor.init.ElleDorModMenus;

/**
 * Menu of page 2 of the satanic bible.
 */
public class GuiBibliaSatani2Menu extends PositionedMenu {
	public GuiBibliaSatani2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ElleDorModMenus.GUI_BIBLIA_SATANI_2.get(), id, inv, extraData);
	}
}
