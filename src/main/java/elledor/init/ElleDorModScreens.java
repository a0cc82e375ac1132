/*
 * During client setup, binds each of the five menu types from ElleDorModMenus to its screen
 * constructor. Also declares ScreenAccessor, a callback that takes an element type, a name and a
 * state.
 */
package elledor.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import elledor.client.gui.DogovorScreen;
import elledor.client.gui.GuiBibliaSatani2Screen;
import elledor.client.gui.GuiBibliaSataniScreen;
import elledor.client.gui.GuiBibliaScreen;
import elledor.client.gui.PentogramiScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ElleDorModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs the bindings on the main thread after the parallel setup work. The menu
		// registry objects are filled by this stage, so get() is valid inside the lambda.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(ElleDorModMenus.GUI_BIBLIA.get(), GuiBibliaScreen::new);
			MenuScreens.m_96206_(ElleDorModMenus.GUI_BIBLIA_SATANI.get(), GuiBibliaSataniScreen::new);
			MenuScreens.m_96206_(ElleDorModMenus.DOGOVOR.get(), DogovorScreen::new);
			MenuScreens.m_96206_(ElleDorModMenus.PENTOGRAMI.get(), PentogramiScreen::new);
			MenuScreens.m_96206_(ElleDorModMenus.GUI_BIBLIA_SATANI_2.get(), GuiBibliaSatani2Screen::new);
		});
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
