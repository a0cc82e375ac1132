// Stand-in for Minecraft's ServerGamePacketListenerImpl: keeps the packets sent to the player; titles reach its messages.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;

import standin.Host;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	public final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	/**
	 * Only records the packet and passes title and subtitle text to the host, instead of sending
	 * it over a connection.
	 */
	public void m_9829_(Packet<?> packet) {
		sent.add(packet);
		if (packet instanceof ClientboundSetTitleTextPacket title)
			Host.message(player, "title", title.getText());
		else if (packet instanceof ClientboundSetSubtitleTextPacket subtitle)
			Host.message(player, "subtitle", subtitle.getText());
	}

	public void send(Packet<?> packet) {
		m_9829_(packet);
	}
}
