/*
 * A plain item stacking to 64; the wish pentagram takes one as its sacrifice.
 */
package elledor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BloodBottle3Item extends Item {
	public BloodBottle3Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
