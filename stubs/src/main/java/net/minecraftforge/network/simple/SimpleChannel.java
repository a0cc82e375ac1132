// Stand-in for Forge's SimpleChannel: a loopback between the one integrated server and its one client
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Host;

/**
 * A message is written with its encoder (after a discriminator byte), read back with its decoder, and the copy goes to
 * the handler. To the server it comes from Host.clientServerPlayer(); to the client it goes when that player is a target.
 */
public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Codec<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
		if (index < 0 || index > 255 || byIndex.putIfAbsent(index, codec) != null || byType.putIfAbsent(type, codec) != null)
			throw new IllegalArgumentException("Bad or duplicate message " + index + " " + type.getName() + " on channel " + name);
	}

	/** Client → server: handled with the client's ServerPlayer as sender. */
	public <M> void sendToServer(M message) {
		ServerPlayer sender = Host.clientServerPlayer();
		if (sender != null)
			deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
	}

	/** Server → client, if the client's player is among the target's players. */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		ServerPlayer client = Host.clientServerPlayer();
		if (client != null && target.reaches().test(client))
			deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkEvent.Context context) {
		// Forge sends the message over the connection, and its handler runs later on the network
		// thread. Here it runs before send or sendToServer returns.
		Codec<M> out = (Codec<M>) byType.get(message.getClass());
		if (out == null)
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeByte(out.index);
		out.encoder.accept(message, buf);
		Codec<Object> in = (Codec<Object>) byIndex.get((int) buf.readUnsignedByte());
		in.handler.accept(in.decoder.apply(buf), () -> context);
	}

	private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}
}
