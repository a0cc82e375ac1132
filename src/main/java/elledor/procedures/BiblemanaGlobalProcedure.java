package elledor.procedures;

import net.minecraft.world.entity.Entity;

import elledor.network.ElleDorModVariables;

/**
 * Restituisce true quando il patto NON e' attivo, false se il patto e'
 * attivo o l'entita' e' null.
 */
public class BiblemanaGlobalProcedure {
	/**
	 * A missing capability falls back to a default PlayerVariables, so satan_pact is read from
	 * that default object.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables()).satan_pact);
	}
}
