/*
 * Refuses bed sleep on the server whenever the doDaylightCycle game rule is off. It sets
 * OTHER_PROBLEM as the event result and shows a red notice.
 */
package elledor.events;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SleepBlockEvent {
    @SubscribeEvent
    public static void onPlayerSleep(PlayerSleepInBedEvent event) {
        Player player = event.getEntity();

        // Работает только на стороне сервера
        if (player.m_9236_().m_5776_()) {
            return;
        }

        // Ночь считается заблокированной, если правило doDaylightCycle отключено
        boolean nightLocked = !player.m_9236_().m_46469_().m_46207_(GameRules.f_46140_);

        // Если ночь заблокирована — блокируем сон
        if (nightLocked) {
            // When the rule is on, no result is set, so the normal sleep checks decide.
            event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);

            // Отправляем сообщение игроку
            player.m_5661_(Component.m_237113_(
                    "§4☩ Тьма не позволяет тебе спать. Ритуал ночи активен."
            ), true);
        }
    }
}
