package elledor.procedures;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import elledor.network.ElleDorModVariables;

/**
 * Biblia Zombie Heal.
 *
 * Effetto: avvia la conversione in Villager di tutti gli ZombieVillager nel
 * raggio 5 blocchi.
 *
 * Costo mana: 20 (non consumato se non ci sono ZombieVillager nel raggio).
 *
 * Applica Weakness I per 10 secondi e imposta via NBT "ConversionTime" a 1,
 * cosi' la conversione termina quasi subito.
 */
public class BibliaZombieHealProcedure {

	public static final int MANA_COST = 20;
	public static final int MAX_MANA = 100;

	/**
	 * Runs only on a ServerLevel and only for a Player caster. The ServerLevel check is needed for
	 * the particle calls in the loop.
	 */
	public static void execute(Level world, double x, double y, double z, Entity entity) {
		if (world.m_5776_()) return;
		if (!(entity instanceof Player player)) return;
		if (!(world instanceof ServerLevel serverLevel)) return;

		ElleDorModVariables.PlayerVariables vars = player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables());
		// The mana is truncated to an int before it is compared with the cost of 20.
		int currentMana = (int) vars.biblia_mana;

		if (currentMana < MANA_COST) {
			player.m_5661_(Component.m_237110_("message.the_faith.not_enough_mana", currentMana, MANA_COST), true);
			return;
		}

		// Cerca ZombieVillager nel raggio 5 BEFORE consuming mana
		List<ZombieVillager> targets = world.m_45976_(ZombieVillager.class,
				new AABB(x - 5.0D, y - 5.0D, z - 5.0D, x + 5.0D, y + 5.0D, z + 5.0D));

		// The procedure returns before charging when no zombie villager is in range, so a failed
		// cast costs nothing.
		if (targets.isEmpty()) {
			player.m_5661_(Component.m_237115_("message.the_faith.zombie_heal_none"), true);
			return;
		}

		// Consuma mana
		player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.biblia_mana = currentMana - MANA_COST;
			capability.syncPlayerVariables(player);
		});

		// Trasforma ogni ZombieVillager: Weakness I + ConversionTime = 1
		int healed = 0;
		// Every ZombieVillager in the cube is processed, and the mana is charged once however many
		// there are.
		for (ZombieVillager zombie : targets) {
			// Applica Weakness I per 10 secondi
			zombie.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0, false, false));

			// Marchia l'entita' come "in conversione" con ConversionTime = 1 che scatta al prossimo tick
			CompoundTag tag = new CompoundTag();
			// The full entity NBT is saved first so that loading it back changes only these two
			// keys and keeps every other field.
			zombie.m_20223_(tag);
			tag.m_128405_("ConversionTime", 1);
			// The caster's UUID is stored as a UUID in ConversionPlayer, the form the game reads.
			tag.m_128362_("ConversionPlayer", player.m_20148_());
			// The edited tag is loaded back into the entity, which is what makes the new
			// ConversionTime take effect.
			zombie.m_20258_(tag);

			healed++;

			// Particelle dolci (e' una cura)
			serverLevel.m_8767_(ParticleTypes.f_123748_,  // HAPPY_VILLAGER
					zombie.m_20185_(), zombie.m_20186_() + 1, zombie.m_20189_(),
					20, 0.5D, 0.5D, 0.5D, 0.1D);
			serverLevel.m_8767_(ParticleTypes.f_123750_,  // HEART
					zombie.m_20185_(), zombie.m_20186_() + 1.5, zombie.m_20189_(),
					5, 0.3D, 0.3D, 0.3D, 0D);
			serverLevel.m_8767_(ParticleTypes.f_123809_,
					zombie.m_20185_(), zombie.m_20186_() + 1, zombie.m_20189_(),
					15, 0.4D, 0.6D, 0.4D, 0.05D);
		}

		int newMana = currentMana - MANA_COST;
		// The count goes to chat while the mana status goes to the action bar, so the second
		// message does not overwrite the first.
		player.m_213846_(Component.m_237110_("message.the_faith.zombie_heal_result", healed));
		player.m_5661_(Component.m_237110_("message.the_faith.mana_status", newMana, MAX_MANA), true);
	}
}
