/*
 * Registers four sound events under "the_faith". In each entry the registry id equals the path of
 * the ResourceLocation passed to SoundEvent.m_262824_, so the event is named "the_faith:pxa" and
 * so on. A new entry must keep both names equal.
 */
package elledor.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ElleDorModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_faith");
	public static final RegistryObject<SoundEvent> PXA = REGISTRY.register("pxa", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_faith", "pxa")));
	public static final RegistryObject<SoundEvent> MEL = REGISTRY.register("mel", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_faith", "mel")));
	public static final RegistryObject<SoundEvent> PAPER = REGISTRY.register("paper", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_faith", "paper")));
	public static final RegistryObject<SoundEvent> PAGE = REGISTRY.register("page", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_faith", "page")));
}
