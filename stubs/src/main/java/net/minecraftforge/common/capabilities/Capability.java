// Stand-in for Forge's Capability (one object per capability type, got from CapabilityManager)
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
	Capability() {
	}
}
