/*
 * Carries one player's faction flag from the server to clients, where it is stored in a static map
 * keyed by UUID. On the server, sendToTracking builds one message and sends it to the player and
 * to everyone tracking that player. On arrival, the handler stores the flag on the main thread.
 * Registration happens during common setup and ties the encoder, the decoding constructor and the
 * handler together.
 */
package elledor.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import elledor.ElleDorMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FactionSyncMessage {
	// Клиентский кеш статусов
	@OnlyIn(Dist.CLIENT)
	public static final Map<UUID, Boolean> CLIENT_FACTION_CACHE = new HashMap<>();

	private final UUID playerUUID;
	private final boolean isSatanist;

	/**
	 * Reads fields in the same order that buffer writes them: the UUID, then the boolean. Changing
	 * one side alone misreads the packet.
	 */
	public FactionSyncMessage(FriendlyByteBuf buffer) {
		this.playerUUID = buffer.m_130259_();
		this.isSatanist = buffer.readBoolean();
	}

	public FactionSyncMessage(UUID playerUUID, boolean isSatanist) {
		this.playerUUID = playerUUID;
		this.isSatanist = isSatanist;
	}

	public static void buffer(FactionSyncMessage message, FriendlyByteBuf buffer) {
		buffer.m_130077_(message.playerUUID);
		buffer.writeBoolean(message.isSatanist);
	}

	public static void handler(FactionSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The cache write is queued onto the main thread, while the packet is marked handled at
		// once, before that work runs.
		context.enqueueWork(() -> {
			// Обработка только на клиенте
			if (!context.getDirection().getReceptionSide().isServer()) {
				CLIENT_FACTION_CACHE.put(message.playerUUID, message.isSatanist);
			}
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ElleDorMod.addNetworkMessage(FactionSyncMessage.class, FactionSyncMessage::buffer, FactionSyncMessage::new,
				FactionSyncMessage::handler);
	}

	// Вспомогательный метод для сервера
	public static void sendToTracking(ServerPlayer player, boolean isSatanist) {
		// One message object serves both sends, because the TRACKING_ENTITY target does not
		// include the tracked player itself.
		FactionSyncMessage msg = new FactionSyncMessage(player.m_20148_(), isSatanist);
		// Шлем самому игроку
		ElleDorMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), msg);
		// Шлем всем, кто видит игрока
		ElleDorMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> player), msg);
	}
}
