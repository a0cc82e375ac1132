/*
 * Defines the mod's single creative tab. Its title comes from a translation key, its icon is a
 * BIBLIA stack, and a display callback fills it in a fixed order.
 */
package elledor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ElleDorModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "the_faith");
	/**
	 * The icon supplier and the display callback both run later, after items are registered, so
	 * the ElleDorModItems get() calls inside them are valid.
	 */
	public static final RegistryObject<CreativeModeTab> THE_FAITH = REGISTRY.register("the_faith",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.the_faith.the_faith")).m_257737_(() -> new ItemStack(ElleDorModItems.BIBLIA.get()))
					.m_257501_((parameters, tabData) -> {
						// Entries show in the tab in the order they are added here, so moving a
						// line moves the item.
						tabData.m_246326_(ElleDorModItems.BIBLIA.get());
						tabData.m_246326_(ElleDorModItems.BIBLIASATONI.get());
						tabData.m_246326_(ElleDorModItems.MEL.get());
						tabData.m_246326_(ElleDorModItems.KREST.get());
						tabData.m_246326_(ElleDorModItems.DOGAVOR_SATANY.get());
						tabData.m_246326_(ElleDorModItems.KINZHAL.get());
						tabData.m_246326_(ElleDorModItems.BLOOD_BOTTLE.get());
						tabData.m_246326_(ElleDorModItems.BLOOD_BOTTLE_2.get());
						tabData.m_246326_(ElleDorModItems.BLOOD_BOTTLE_3.get());
						tabData.m_246326_(ElleDorModItems.BLOOD_BOTTLE_4.get());
						tabData.m_246326_(ElleDorModItems.GOAT_HEAD_HELMET.get());
						tabData.m_246326_(ElleDorModItems.VOODOO.get());
						tabData.m_246326_(ElleDorModItems.RITUAL_KNIFE.get());

                    })

					.m_257652_());
}
