/*
 * Condition check that passes only when the entity's player variables show a satan pact and at
 * least 90 satan mana; a null entity gives false.
 */
package elledor.procedures;

import net.minecraft.world.entity.Entity;

import elledor.network.ElleDorModVariables;

public class Satanamana9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ElleDorModVariables.PlayerVariables())).satan_pact) == true) {
			// The bound is inclusive: 90 passes and 89.9 fails.
			if (((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ElleDorModVariables.PlayerVariables())).satan_mana) >= 90) {
				return true;
			}
			return false;
		}
		return false;
	}
}
