package elledor.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import elledor.network.FactionSyncMessage;
import elledor.network.ElleDorModVariables;

/**
 * AZIONE "DA" — firma il Patto Nero.
 *
 * Imposta satan_pact e inizializza il mana satanico a 50.0, poi sincronizza
 * lo stato con i client e mostra gli effetti visivi.
 */
public class DaProcedure {

	/**
	 * Runs only on the server, and only for a Player entity.
	 */
	public static void execute(Level world, double x, double y, double z, Entity entity) {
		if (world.m_5776_()) return;
		if (!(entity instanceof Player player)) return;

		ElleDorModVariables.PlayerVariables vars = player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables());
		// Signing the pact a second time is refused, which keeps the current satan_mana from being
		// reset to 50.
		if (vars.satan_pact) {
			player.m_5661_(Component.m_237115_("message.the_faith.pact_already_signed"), true);
			return;
		}

		// Firma il patto (capability flag + valore iniziale di mana)
		player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// The flag and the starting mana are set together and synced once. If the capability
			// is absent, nothing is stored, but the messages and effects below still run.
			capability.satan_pact = true;
			capability.satan_mana = 50.0;
			capability.syncPlayerVariables(player);
		});

		// Sincronizza lo stato del patto con i client che tracciano il player
		if (player instanceof ServerPlayer serverPlayer) {
			// This sync is separate from the capability sync. It informs the other clients that
			// track this player.
			FactionSyncMessage.sendToTracking(serverPlayer, true);
		}

		// Chiude il menu aperto
		player.m_6915_();

		player.m_213846_(Component.m_237115_("message.the_faith.pact_signed_title"));
		player.m_213846_(Component.m_237115_("message.the_faith.pact_signed_line1"));
		player.m_213846_(Component.m_237115_("message.the_faith.pact_signed_line2"));

		// Effetti visivi (fulmine solo visivo + particelle)
		if (world instanceof ServerLevel serverLevel) {
			LightningBolt bolt = EntityType.f_20465_.m_20615_(world);
			if (bolt != null) {
				bolt.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_());
				// The true flag makes the bolt visual only, so it causes no fire and no damage.
				bolt.m_20874_(true);
				serverLevel.m_7967_(bolt);
			}
			serverLevel.m_8767_(ParticleTypes.f_123755_,
					player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
					30, 0.5D, 1.0D, 0.5D, 0.05D);
			serverLevel.m_8767_(ParticleTypes.f_123745_,
					player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(),
					20, 0.4D, 0.6D, 0.4D, 0.03D);
			serverLevel.m_8767_(ParticleTypes.f_123746_,
					player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
					15, 0.6D, 0.8D, 0.6D, 0.02D);
		}
	}
}
