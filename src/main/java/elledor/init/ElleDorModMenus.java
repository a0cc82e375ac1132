/*
 * Holds the deferred register for the mod's five menu types; the RegistryObject fields give other
 * code the created MenuType once registration has run.
 */
package elledor.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import elledor.world.inventory.DogovorMenu;
import elledor.world.inventory.GuiBibliaMenu;
import elledor.world.inventory.GuiBibliaSatani2Menu;
import elledor.world.inventory.GuiBibliaSataniMenu;
import elledor.world.inventory.PentogramiMenu;

/**
 * Menu types; each is built on the client from the position written into the opening buffer.
 */
public class ElleDorModMenus {
	/**
	 * Entries are created only after ElleDorMod's constructor attaches this register to the mod
	 * bus; calling get on a RegistryObject before then throws.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "the_faith");
	/**
	 * IForgeMenuType.create takes a constructor of the form (id, inventory, buffer), so a menu
	 * opened through NetworkHooks.openScreen gets on the client the extra data the server wrote.
	 */
	public static final RegistryObject<MenuType<GuiBibliaMenu>> GUI_BIBLIA = REGISTRY.register("gui_biblia", () -> IForgeMenuType.create(GuiBibliaMenu::new));
	public static final RegistryObject<MenuType<GuiBibliaSataniMenu>> GUI_BIBLIA_SATANI = REGISTRY.register("gui_biblia_satani",
			() -> IForgeMenuType.create(GuiBibliaSataniMenu::new));
	public static final RegistryObject<MenuType<GuiBibliaSatani2Menu>> GUI_BIBLIA_SATANI_2 = REGISTRY.register("gui_biblia_satani_2",
			() -> IForgeMenuType.create(GuiBibliaSatani2Menu::new));
	public static final RegistryObject<MenuType<PentogramiMenu>> PENTOGRAMI = REGISTRY.register("pentogrami", () -> IForgeMenuType.create(PentogramiMenu::new));
	public static final RegistryObject<MenuType<DogovorMenu>> DOGOVOR = REGISTRY.register("dogovor", () -> IForgeMenuType.create(DogovorMenu::new));
}
