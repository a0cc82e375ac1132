/*
 * Gives a player the BIBLIASATONI item once. On each login the player's gaid value is read, and if
 * it is 0 the item is handed over, then gaid is set to 1 and synced, so later logins skip the
 * gift. The public execute lets other code run the same check without a login event.
 */
package elledor.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

import elledor.init.ElleDorModItems;
import elledor.network.ElleDorModVariables;

/**
 * Quando il player entra nel mondo e gaid == 0, gli viene data la
 * Bibbia Satanica e la capability viene segnata come "bibbia consegnata"
 * (gaid = 1).
 */
@Mod.EventBusSubscriber
public class GaidProcedure {

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Passes a null event, which the private method never reads.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables()).gaid == 0) {
			if (entity instanceof Player player) {
				// The Forge helper drops the item near the player when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ElleDorModItems.BIBLIASATONI.get()));
			}
			// The flag is set even for a non-player entity that has the capability, so that entity
			// never gets the item later.
			entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.gaid = 1;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
