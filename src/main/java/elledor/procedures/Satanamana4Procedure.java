/*
 * Returns true only when the entity's player variables have satan_pact set and a satan_mana of at
 * least 40; a null entity or one without the pact gets false.
 */
package elledor.procedures;

import net.minecraft.world.entity.Entity;

import elledor.network.ElleDorModVariables;

public class Satanamana4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables())).satan_pact) {
			if ((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ElleDorModVariables.PlayerVariables())).satan_mana >= 40) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}
}
