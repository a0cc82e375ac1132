/*
 * Condition check that passes only when the entity's player variables show a satan pact and at
 * least 80 satan mana; a null entity gives false.
 */
package elledor.procedures;

import net.minecraft.world.entity.Entity;

import elledor.network.ElleDorModVariables;

public class Satanamana8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ElleDorModVariables.PlayerVariables())).satan_pact) == true) {
			// The bound is inclusive: 80 passes and 79.9 fails.
			if (((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ElleDorModVariables.PlayerVariables())).satan_mana) >= 80) {
				return true;
			}
			return false;
		}
		return false;
	}
}
