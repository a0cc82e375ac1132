/*
 * Passes for any non-null entity whose player variables show a satan pact, whatever its satan mana
 * is.
 */
package elledor.procedures;

import net.minecraft.world.entity.Entity;

import elledor.network.ElleDorModVariables;

public class SatanamanaGlobalProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ElleDorModVariables.PlayerVariables())).satan_pact) == true) {
			return true;
		}
		return false;
	}
}
