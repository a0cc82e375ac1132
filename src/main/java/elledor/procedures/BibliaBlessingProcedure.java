/*
 * Casts a blessing for a player. It checks the player's biblia_mana and spends 30 of it, then
 * removes every harmful effect from each ally in a box around the given point and gives them
 * Absorption II. The mana check reads a snapshot of the capability, and that snapshot value is
 * used both for the deduction and for the final status message. Allies are chosen by isAlly, and
 * other players in range are told whether they were cleansed or only protected.
 */
package elledor.procedures;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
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
 * Bibbia Benedetta.
 *
 * Effetto: rimuove tutti gli effetti negativi da ogni alleato nel raggio
 * e applica Absorption II per 15 secondi.
 *
 * Costo: 30 mana.
 * Raggio: 5 blocchi.
 */
public class BibliaBlessingProcedure {

	/**
	 * Deducted once per cast, before the search, so a cast with no ally in range still costs 30.
	 */
	public static final int MANA_COST = 30;
	/**
	 * Only shown as the maximum in the result message; nothing here limits mana to it.
	 */
	public static final int MAX_MANA = 100;

	public static void execute(Level world, double x, double y, double z, Entity entity) {
		if (world.m_5776_()) return;
		if (!(entity instanceof Player player)) return;

		ElleDorModVariables.PlayerVariables vars = player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables());

		// Fractional mana is truncated: 29.9 becomes 29 and fails the check, and 45.5 becomes 45
		// and leaves 15 after the cast, losing the fraction.
		int currentMana = (int) vars.biblia_mana;
		if (currentMana < MANA_COST) {
			player.m_5661_(Component.m_237110_("message.the_faith.not_enough_mana", currentMana, MANA_COST), true);
			return;
		}

		// Consuma mana
		player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Writes the truncated snapshot minus the cost instead of subtracting from the stored
			// value, then syncs the result.
			capability.biblia_mana = currentMana - MANA_COST;
			capability.syncPlayerVariables(player);
		});

		// Cerca alleati nel raggio 5
		List<LivingEntity> targets = world.m_45976_(LivingEntity.class,
				new AABB(x - 5.0D, y - 5.0D, z - 5.0D, x + 5.0D, y + 5.0D, z + 5.0D));
		// The box reaches 5 blocks along each axis from the point, so its corners lie about 8.7
		// blocks away. The caster is a Player, so they are blessed too when inside it.
		for (LivingEntity target : targets) {
			if (!isAlly(target)) continue;

			// CLEANSE totale effetti negativi
			Collection<MobEffectInstance> effects = new ArrayList<>(target.m_21220_());
			// Records whether any harmful effect was removed, which picks between the two messages
			// below.
			boolean cleansed = false;
			// Walks the copy made above, so effects can be removed from the target during the
			// loop.
			for (MobEffectInstance eff : effects) {
				// Only HARMFUL effects are removed; all others stay.
				if (eff.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
					target.m_21195_(eff.m_19544_());
					cleansed = true;
				}
			}
			// Absorption II 15s
			target.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, 1, false, true));

			if (world instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(ParticleTypes.f_123806_,
						target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
						15, 0.4D, 0.5D, 0.4D, 0.03D);
			}
			// Compares UUIDs so that only other players get this message; the caster gets the
			// result message instead.
			if (target instanceof Player p && !p.m_20148_().equals(player.m_20148_())) {
				p.m_5661_(Component.m_237115_(cleansed
						? "message.the_faith.biblia_blessing_cleansed"
						: "message.the_faith.biblia_blessing_protected"), true);
			}
		}

		// Recomputed from the same snapshot, so 45 before the cast is shown as 15 of MAX_MANA.
		int newMana = currentMana - MANA_COST;
		player.m_5661_(Component.m_237110_("message.the_faith.biblia_blessing_result", newMana, MAX_MANA), true);
	}

	/**
	 * Players, animals, villagers, iron golems, allays and horses count as allies, and any other
	 * living entity is skipped.
	 */
	private static boolean isAlly(LivingEntity entity) {
		return entity instanceof Player
				|| entity instanceof Animal
				|| entity instanceof AbstractVillager
				|| entity instanceof IronGolem
				|| entity instanceof Allay
				|| entity instanceof AbstractHorse;
	}
}
