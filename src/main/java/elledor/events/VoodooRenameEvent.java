/*
 * Handles anvil updates for the VOODOO item. A stack that VoodooItem.isBound reports as bound is
 * refused. A player without a pact, by SatanPactChecker, is refused with a message. Otherwise a
 * non-blank name produces a copy bound to that name. When the player is in a ServerLevel and a
 * player is found for the lower-cased name, sendTitle shows that target a title and subtitle.
 */
package elledor.events;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.init.ElleDorModItems;
import elledor.item.VoodooItem;
import elledor.util.SatanPactChecker;

@Mod.EventBusSubscriber
public class VoodooRenameEvent {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        if (left.m_41720_() != ElleDorModItems.VOODOO.get()) return;

        // Cancelling before the pact check means a bound stack can never be renamed again, even by
        // a player with a pact.
        if (VoodooItem.isBound(left)) { event.setCanceled(true); return; }

        Player player = event.getPlayer();
        if (player != null && !SatanPactChecker.hasPact(player)) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237115_("message.the_faith.voodoo_pact_required"), true);
            return;
        }

        String name = event.getName();
        if (name == null || name.isBlank()) return;

        ItemStack result = left.m_41777_();
        VoodooItem.bindTarget(result, name);
        event.setOutput(result);
        event.setCost(5);
        event.setMaterialCost(0);

        if (player != null && player.m_9236_() instanceof ServerLevel sl) {
            // The lookup lower-cases the name, but bindTarget got it as typed, so "Steve" is bound
            // as "Steve" and searched as "steve".
            ServerPlayer target = VoodooItem.findPlayer(sl, name.toLowerCase());
            if (target != null) {
                sendTitle(target,
                    Component.m_237115_("message.the_faith.voodoo_title_main"),
                    Component.m_237115_("message.the_faith.voodoo_title_sub"));
            }
        }
    }

    /**
     * The timing packet comes first, then the title and the subtitle. The values 20, 60 and 20 are
     * ticks of fade in, hold and fade out, five seconds in all.
     */
    private static void sendTitle(ServerPlayer player, Component title, Component subtitle) {
        player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(20, 60, 20));
        player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
        player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
    }
}
