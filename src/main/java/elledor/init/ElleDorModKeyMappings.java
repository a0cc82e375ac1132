/*
 * Client key binding that, on each press, sends a MolitvaMessage to the server and also runs
 * MolitvaMessage.pressAction locally with the same arguments. It is registered on the mod bus. A
 * nested game-bus listener calls MOLITVA.m_90859_ on client ticks while
 * Minecraft.m_91087_().f_91080_ is null.
 */
package elledor.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.ElleDorMod;
import elledor.network.MolitvaMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ElleDorModKeyMappings {
	public static final KeyMapping MOLITVA = new KeyMapping("key.the_faith.molitva", 90, "key.categories.ui") {
		// Last state passed to m_7249_, so a held key fires once rather than on every repeated
		// call.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Fires only when the key goes from up to down. Down to down and down to up do
			// nothing.
			if (isDownOld != isDown && isDown) {
				ElleDorMod.PACKET_HANDLER.sendToServer(new MolitvaMessage(0, 0));
				MolitvaMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(MOLITVA);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				MOLITVA.m_90859_();
			}
		}
	}
}
