/*
 * Sends each player's satan_pact flag to clients as a FactionSyncMessage at three moments. On
 * login and on a dimension change, the player's own value goes out through sendToTracking. When
 * one server player starts tracking another, the tracked player's id and flag go to that observer
 * alone. If the capability is absent, ifPresent skips the send and nothing goes out.
 */
package elledor.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import elledor.ElleDorMod;
import elledor.network.FactionSyncMessage;
import elledor.network.ElleDorModVariables;

@Mod.EventBusSubscriber
public class FactionSyncEvent {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        sp.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            FactionSyncMessage.sendToTracking(sp, vars.satan_pact);
        });
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        sp.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            FactionSyncMessage.sendToTracking(sp, vars.satan_pact);
        });
    }

    @SubscribeEvent
    public static void onPlayerStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getTarget() instanceof ServerPlayer tracked)) return;
        // Both sides must be server players, since the target supplies the flag and the observer
        // is the only recipient.
        if (!(event.getEntity() instanceof ServerPlayer observer)) return;

        tracked.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            ElleDorMod.PACKET_HANDLER.send(
                    PacketDistributor.PLAYER.with(() -> observer),
                    new FactionSyncMessage(tracked.m_20148_(), vars.satan_pact)
            );
        });
    }
}
