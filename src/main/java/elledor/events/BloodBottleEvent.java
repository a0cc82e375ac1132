/*
 * On a death caused by a player holding a pact, swaps one glass bottle in the killer's off hand
 * for a BLOOD_BOTTLE. This happens only when the victim is neither a Monster nor a Player and the
 * main hand holds KINZHAL. Every check returns early, so any failed condition leaves both
 * inventories untouched.
 */
package elledor.events;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.init.ElleDorModItems;
import elledor.util.SatanPactChecker;

@Mod.EventBusSubscriber
public class BloodBottleEvent {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // Проверяем, что убитый — не монстр и не игрок
        if (event.getEntity() instanceof Monster) return;
        if (event.getEntity() instanceof Player) return;

        // Only the entity that the damage source credits counts, so a kill credited to anything
        // but a player makes no bottle.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        if (player.m_9236_().m_5776_()) return;

        // Проверяем пакт
        if (!SatanPactChecker.hasPact(player)) return;

        // Проверяем, что в главной руке кинжал
        ItemStack mainhand = player.m_21120_(InteractionHand.MAIN_HAND);
        if (mainhand.m_41720_() != ElleDorModItems.KINZHAL.get()) return;

        // Проверяем, что в левой руке есть стеклянная бутылка
        ItemStack offhand = player.m_21120_(InteractionHand.OFF_HAND);
        if (offhand.m_41720_() != Items.f_42590_) return;

        // Забираем бутылку
        offhand.m_41774_(1);

        // Даём кровавую бутылку
        ItemStack bloodBottle = new ItemStack(ElleDorModItems.BLOOD_BOTTLE.get(), 1);
        // The new stack goes to m_36176_ only when the inventory call returns false.
        if (!player.m_150109_().m_36054_(bloodBottle)) {
            player.m_36176_(bloodBottle, false);
        }
    }
}
