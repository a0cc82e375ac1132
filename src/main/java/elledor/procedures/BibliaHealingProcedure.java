package elledor.procedures;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import elledor.network.ElleDorModVariables;

/**
 * Biblia Healing.
 *
 * Effetto: cura COMPLETAMENTE tutti gli alleati feriti nel raggio 5 blocchi
 * (full HP) + applica Regeneration I per 5 secondi.
 *
 * Costo mana: 15.
 */
public class BibliaHealingProcedure {

	/**
	 * Charged before the search, so a cast that heals nobody still costs 15.
	 */
	public static final int MANA_COST = 15;
	public static final int MAX_MANA = 100;

	public static void execute(Level world, double x, double y, double z, Entity entity) {
		if (world.m_5776_()) return;
		if (!(entity instanceof Player player)) return;

		ElleDorModVariables.PlayerVariables vars = player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables());
		// Fractional mana is truncated before the check, so 14.8 becomes 14 and is refused with
		// the not-enough-mana message.
		int currentMana = (int) vars.biblia_mana;

		if (currentMana < MANA_COST) {
			player.m_5661_(Component.m_237110_("message.the_faith.not_enough_mana", currentMana, MANA_COST), true);
			return;
		}

		player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Stores the snapshot minus the cost, for example 40 - 15 = 25, then syncs it.
			capability.biblia_mana = currentMana - MANA_COST;
			capability.syncPlayerVariables(player);
		});

		List<LivingEntity> targets = world.m_45976_(LivingEntity.class,
				new AABB(x - 5.0D, y - 5.0D, z - 5.0D, x + 5.0D, y + 5.0D, z + 5.0D));

		// Counts only the targets that were actually healed, for the result message.
		int healed = 0;
		for (LivingEntity target : targets) {
			if (!isAlly(target)) continue;
			// Allies already at full health get no regeneration, particles or message.
			if (target.m_21223_() >= target.m_21233_()) continue;

			// Sets health straight to the maximum checked above, so a target at 3 of 20 ends at
			// 20.
			target.m_21153_(target.m_21233_());
			// Regeneration I per 5 secondi
			target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, false, true));

			healed++;

			if (world instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(ParticleTypes.f_123750_,  // HEART
						target.m_20185_(), target.m_20186_() + 1.2, target.m_20189_(),
						6, 0.3D, 0.3D, 0.3D, 0D);
			}
			// The caster is left out by UUID even when healed, because they see the result
			// message.
			if (target instanceof Player p && !p.m_20148_().equals(player.m_20148_())) {
				p.m_5661_(Component.m_237115_("message.the_faith.biblia_healed_you"), true);
			}
		}

		// With 40 mana and two wounded allies, the caster sees 2 healed and 25 of 100.
		int newMana = currentMana - MANA_COST;
		player.m_5661_(Component.m_237110_("message.the_faith.biblia_heal_result", healed, newMana, MAX_MANA), true);
	}

	/**
	 * The same ally set as the blessing, listed in a different order.
	 */
	private static boolean isAlly(LivingEntity entity) {
		return entity instanceof Player
				|| entity instanceof Animal
				|| entity instanceof AbstractVillager
				|| entity instanceof IronGolem
				|| entity instanceof AbstractHorse
				|| entity instanceof Allay;
	}
}
