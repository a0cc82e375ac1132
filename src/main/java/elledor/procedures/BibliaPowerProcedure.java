package elledor.procedures;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import elledor.network.ElleDorModVariables;

/**
 * Bibbia Potenziata.
 *
 * Effetto: applica un mix di pozioni temporanee a tutti i Player nel raggio
 * di 5 blocchi intorno al cast (te stesso + altri player).
 *
 * Costo mana: 10.
 */
public class BibliaPowerProcedure {

	public static final int MANA_COST = 10;
	public static final int MAX_MANA = 100;

	/**
	 * Runs only on the server, and only when the caster is a Player.
	 */
	public static void execute(Level world, double x, double y, double z, Entity entity) {
		if (world.m_5776_()) return;
		if (!(entity instanceof Player player)) return;

		// Verifica + consume mana
		ElleDorModVariables.PlayerVariables vars = player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables());
		// The mana is truncated to an int, so the check uses whole units only.
		int currentMana = (int) vars.biblia_mana;

		if (currentMana < MANA_COST) {
			player.m_5661_(Component.m_237110_("message.the_faith.not_enough_mana", currentMana, MANA_COST), true);
			return;
		}

		// The deduction happens only if the capability is present, and it happens even if no other
		// player is nearby.
		player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.biblia_mana = currentMana - MANA_COST;
			capability.syncPlayerVariables(player);
		});

		// Applica i buff a tutti i player nel raggio 5 blocchi (caster incluso)
		List<Player> targets = world.m_45976_(Player.class,
				new AABB(x - 5.0D, y - 5.0D, z - 5.0D, x + 5.0D, y + 5.0D, z + 5.0D));

		// The query returns only Player instances in the cube, with 5 blocks per axis. The caster
		// is always inside it, so it always gets the buffs.
		for (Player target : targets) {
			// A duration of 800 ticks is 40 seconds. An amplifier of 1 gives level II and 0 gives
			// level I.
			target.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 800, 1, false, true)); // Strength II    (40s)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 0, false, true)); // Speed I        (40s)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 800, 0, false, true)); // Resistance I   (40s)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 800, 0, false, true)); // Absorption I   (40s)

			// Particelle divine sul target
			if (world instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(ParticleTypes.f_123808_,
						target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
						12, 0.4D, 0.6D, 0.4D, 0.1D);
			}

			// Messaggio agli altri (non al caster stesso)
			if (!target.m_20148_().equals(player.m_20148_())) {
				target.m_5661_(Component.m_237115_("message.the_faith.biblia_power_others"), true);
			}
		}

		// This must match the value written into the capability above.
		int newMana = currentMana - MANA_COST;
		player.m_5661_(Component.m_237110_("message.the_faith.biblia_power_result", newMana, MAX_MANA), true);
	}
}
