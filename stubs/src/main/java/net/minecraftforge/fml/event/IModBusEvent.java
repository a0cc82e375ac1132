// Stand-in for Forge's IModBusEvent (marker: the event is posted on the mod bus)
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
