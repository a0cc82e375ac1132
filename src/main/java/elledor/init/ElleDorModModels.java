/*
 * Registers ModelGoatBohka's layer definition on the client mod bus, pairing its LAYER_LOCATION
 * with the createBodyLayer factory so renderers can later bake the layer by that location.
 */
package elledor.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.client.model.ModelGoatBohka;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ElleDorModModels {

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelGoatBohka.LAYER_LOCATION, ModelGoatBohka::createBodyLayer);
	}
}
