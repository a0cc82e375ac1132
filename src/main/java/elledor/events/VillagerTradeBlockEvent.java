package elledor.events;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.util.SatanPactChecker;

/**
 * Villagers refuse pact holders and move away from them.
 */
@Mod.EventBusSubscriber
public class VillagerTradeBlockEvent {

    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.EntityInteract event) {
        // Работает только на стороне сервера
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) return;

        // Проверяем, кликает ли игрок на жителя
        if (!(event.getTarget() instanceof Villager villager)) return;

        // Если у игрока пакт с Сатаной — блокируем обмен
        if (!SatanPactChecker.hasPact(player)) return;

        // Отменяем событие, чтобы обмен не открылся
        event.setCanceled(true);

        // Житель отвергает игрока
        villager.m_9236_().m_5594_(null, villager.m_20183_(), SoundEvents.f_12507_, SoundSource.NEUTRAL, 1.0f, 1.0f);
        // The villager looks at the player before fleeing.
        villager.m_21563_().m_148051_(player); // смотрит на игрока

        // Заставляем жителя убежать
        villager.m_21573_().m_26519_(
                villager.m_20185_() - (player.m_20185_() - villager.m_20185_()),
                villager.m_20186_(),
                villager.m_20189_() - (player.m_20189_() - villager.m_20189_()),
                0.5
        );

        // Сообщение игроку
        player.m_5661_(Component.m_237115_("message.the_faith.villager_refuses"), true);
    }
}
