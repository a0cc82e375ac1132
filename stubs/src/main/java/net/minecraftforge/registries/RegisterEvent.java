// Stand-in for Forge's RegisterEvent (posted on the mod bus once per registry; DeferredRegisters add their entries)
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
	final ForgeRegistry<?> registry;

	RegisterEvent(ForgeRegistry<?> registry) {
		this.registry = registry;
	}

	/** The loader's step: one RegisterEvent per registry, blocks first, then items, then the rest. */
	public static void postAll(net.minecraftforge.eventbus.api.IEventBus bus) {
		for (ForgeRegistry<?> registry : ForgeRegistries.ALL.values().toArray(new ForgeRegistry<?>[0]))
			bus.post(new RegisterEvent(registry));
	}
}
