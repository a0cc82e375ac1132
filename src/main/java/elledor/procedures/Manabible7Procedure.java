/*
 * Returns true only when the entity's player variables show no satan_pact and a biblia_mana of at
 * least 70; a null entity or a pact holder gets false.
 */
package elledor.procedures;

import net.minecraft.world.entity.Entity;

import elledor.network.ElleDorModVariables;

public class Manabible7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables())).satan_pact) {
			return false;
		} else if ((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables())).biblia_mana >= 70) {
			return true;
		}
		return false;
	}
}
