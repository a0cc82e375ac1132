/*
 * Adds one trade to the level 1 list of VillagerProfession.f_35589_. The villager takes one
 * Items.f_42614_ plus one Items.f_42525_ and gives one BIBLIA. The trade allows 10 uses, gives 5
 * experience and has a 0.05 price multiplier.
 */
package elledor.init;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ElleDorModTrades {

	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		if (event.getType() == VillagerProfession.f_35589_) {
			event.getTrades().get(1).add(new BasicItemListing(
				new ItemStack(Items.f_42614_),
				new ItemStack(Items.f_42525_),
				new ItemStack(ElleDorModItems.BIBLIA.get()),
				10, 5, 0.05F));
		}
	}
}
