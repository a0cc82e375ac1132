/*
 * For players with a pact, three vanilla foods picked out by isSacredFood do harm. Starting to eat
 * one only shows a warning. Finishing it deals 6 damage, applies poison and nausea, sends two
 * messages and spawns particles. Both handlers ignore players without a pact and calls on the
 * client side.
 */
package elledor.events;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.util.SatanPactChecker;

@Mod.EventBusSubscriber
public class SacredFoodEvent {

    @SubscribeEvent
    public static void onItemFinishUse(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        if (!SatanPactChecker.hasPact(player)) return;

        // This runs only once use has finished, so the penalty lands once per item eaten and not
        // when eating is broken off.
        if (isSacredFood(event.getItem())) {
            // Наносим 3 сердца урона (6.0 HP)
            player.m_6469_(player.m_9236_().m_269111_().m_269425_(), 6.0F);

            // Эффекты
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 1, false, true)); // Отравление II на 10 сек
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 0, false, true)); // Тошнота на 8 сек

            player.m_5661_(Component.m_237115_("message.the_faith.sacred_food_burn"), true);
            player.m_213846_(Component.m_237115_("message.the_faith.sacred_food_warning"));

            // Частицы
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123798_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 10, 0.3, 0.4, 0.3, 0.1);
            }
        }
    }

    @SubscribeEvent
    public static void onItemStartUse(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        if (!SatanPactChecker.hasPact(player)) return;

        if (isSacredFood(event.getItem())) {
            // Only a warning is shown; nothing here cancels the start, so the player can still
            // eat.
            player.m_5661_(Component.m_237115_("message.the_faith.sacred_food_warning_eat"), true);
        }
    }

    private static boolean isSacredFood(ItemStack stack) {
        // Compares only the item type, so stack size and extra data make no difference.
        return stack.m_41720_() == Items.f_42436_ ||
                stack.m_41720_() == Items.f_42437_ ||
                stack.m_41720_() == Items.f_42677_;
    }
}
