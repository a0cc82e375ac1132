/*
 * Ties the DOGOVOR menu type to PositionedMenu, which reads the opening block position from
 * extraData.
 */
package elledor.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import elledor.init.ElleDorModMenus;

/**
 * Menu of the contract with Satan.
 */
public class DogovorMenu extends PositionedMenu {
	public DogovorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ElleDorModMenus.DOGOVOR.get(), id, inv, extraData);
	}
}
