/*
 * Replaces each player's rendered nametag with the name plus a faction symbol and colour. Pact
 * holders get a dark red symbol and a red name. All others get a white symbol and a gray name,
 * using the standard § formatting codes.
 */
package elledor.client;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.network.FactionSyncMessage;
import elledor.network.ElleDorModVariables;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class FactionTagRenderer {

	@SubscribeEvent
	public static void onRenderNameTag(RenderNameTagEvent event) {
		// Nametags of non-player entities are left untouched.
		if (!(event.getEntity() instanceof Player player))
			return;
		Minecraft mc = Minecraft.m_91087_();
		String originalName = player.m_36316_().getName();
		UUID uuid = player.m_20148_();

		// The local player's faction comes from its own capability; other players use the synced cache.
		if (player == mc.f_91074_) {
			// If the capability is absent, nothing is set and the default name shows; the method
			// still returns without checking the cache.
			player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
				if (vars.satan_pact) {
					event.setContent(Component.m_237113_("§4\u2629 §c" + originalName));
				} else {
					event.setContent(Component.m_237113_("§f\u271D §7" + originalName));
				}
			});
			return;
		}
		Boolean isSatanist = FactionSyncMessage.CLIENT_FACTION_CACHE.get(uuid);
		// Players with no cached entry yet keep their plain nametag.
		if (isSatanist == null)
			return;
		if (isSatanist) {
			event.setContent(Component.m_237113_("§4\u2629 §c" + originalName));
		} else {
			event.setContent(Component.m_237113_("§f\u271D §7" + originalName));
		}
	}
}
