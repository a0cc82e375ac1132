/*
 * Ties RITUAL_KNIFE to the pact. onAttack cancels any knife attack by a player without a pact and
 * shows a message. When a pact holder kills another server player with the knife, onPlayerKill
 * works out the victim's experience from level and progress and moves that amount from victim to
 * killer, with messages and particles.
 */
package elledor.events;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.init.ElleDorModItems;
import elledor.util.SatanPactChecker;

@Mod.EventBusSubscriber
public class RitualKnifeEvent {

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack held = player.m_21205_();

        if (held.m_41720_() != ElleDorModItems.RITUAL_KNIFE.get()) {
            return;
        }

        if (player.m_9236_().m_5776_()) return;

        if (!SatanPactChecker.hasPact(player)) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237115_("message.the_faith.block_dark_item"), true);
            return;
        }
    }

    /**
     * BlessingDeathEvent listens at HIGHEST and may cancel the death. This annotation does not set
     * receiveCanceled, so a cancelled death never reaches this listener and the victim keeps their
     * experience.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onPlayerKill(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer victim)) return;

        DamageSource source = event.getSource();
        if (!(source.m_7639_() instanceof ServerPlayer killer)) return;

        if (killer.m_9236_().m_5776_()) return;

        ItemStack held = killer.m_21205_();
        if (held.m_41720_() != ElleDorModItems.RITUAL_KNIFE.get()) return;

        if (!SatanPactChecker.hasPact(killer)) return;

        int totalXp = getExperienceTotal(victim);
        if (totalXp <= 0) {
            killer.m_5661_(Component.m_237115_("message.the_faith.ritual_knife_no_xp"), true);
            return;
        }

        // Victim and killer change by the same count, passed as a negative amount to the victim
        // through the same call.
        victim.m_6756_(-totalXp);
        killer.m_6756_(totalXp);

        killer.m_213846_(Component.m_237110_("message.the_faith.ritual_knife_stolen", totalXp, victim.m_7755_().getString()));
        victim.m_213846_(Component.m_237110_("message.the_faith.ritual_knife_lost", killer.m_7755_().getString()));

        if (killer.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123746_,
                    killer.m_20185_(), killer.m_20186_() + 1.0, killer.m_20189_(),
                    30, 0.4, 0.6, 0.4, 0.05
            );
            serverLevel.m_8767_(
                    ParticleTypes.f_123809_,
                    killer.m_20185_(), killer.m_20186_() + 1.0, killer.m_20189_(),
                    40, 0.5, 0.8, 0.5, 0.1
            );
        }
    }

    /**
     * Adds up the cost of each finished level below the current one, then adds the rounded share
     * of the current level's cost. Example: level 2 at progress 0.5 gives 7 + 9 = 16, plus
     * round(0.5 * 11) = 6, for 22.
     */
    private static int getExperienceTotal(Player player) {
        int level = player.f_36078_;
        float progress = player.f_36080_;
        int total = 0;

        for (int i = 0; i < level; i++) {
            total += getXpForLevel(i);
        }

        int xpForCurrentLevel = getXpForLevel(level);
        total += Math.round(progress * xpForCurrentLevel);
        return total;
    }

    /**
     * Returns the cost of going from the given level to the next, in three linear bands. For
     * example, level 15 costs 37, level 16 costs 42 and level 31 costs 121.
     */
    private static int getXpForLevel(int level) {
        if (level <= 15) {
            return 2 * level + 7;
        } else if (level <= 30) {
            return 5 * level - 38;
        } else {
            return 9 * level - 158;
        }
    }
}
