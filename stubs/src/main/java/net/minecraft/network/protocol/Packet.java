// Stand-in for Minecraft's Packet (a network message for a listener of type T; the stand-in only keeps them)
package net.minecraft.network.protocol;

/**
 * Empty here, unlike the game's Packet, which declares write and handle.
 */
public interface Packet<T> {
}
