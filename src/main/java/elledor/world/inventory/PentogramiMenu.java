package elledor.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import elledor.init.ElleDorModMenus;

/**
 * Menu of the pentagram choice drawn with chalk.
 */
public class PentogramiMenu extends PositionedMenu {
	/**
	 * extraData must start with a block position, which PositionedMenu reads during construction.
	 */
	public PentogramiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ElleDorModMenus.PENTOGRAMI.get(), id, inv, extraData);
	}
}
