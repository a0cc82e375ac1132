/*
 * Keeps eight values for each player in a capability. Registration declares the type, and
 * attaching gives every Player a provider whose single PlayerVariables is both served and saved
 * through writeNBT and readNBT. On cloning, the old player's values pass to the new one through
 * that same NBT. On login, respawn and dimension change, the server-side values go to that
 * player's client as a PlayerVariablesSyncMessage, whose handler copies them into the local
 * player's capability. Saving, cloning and syncing all share the same NBT keys, so writeNBT and
 * readNBT must list the same fields.
 */
package elledor.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import elledor.ElleDorMod;

/**
 * Per-player variables (mana, cooldowns, pact), kept as a capability that is saved with the player,
 * copied on respawn and synced to the player's own client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ElleDorModVariables {
	/**
	 * Filled in by CapabilityManager from the token's type argument; the provider compares
	 * requests against it by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the sync message with its encoder, its buffer-reading constructor and its
		// handler.
		ElleDorMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the provider. The key names the saved data, so renaming it would
			// leave values stored under the old key unread.
			if (event.getObject() instanceof Player)
				event.addCapability(ResourceLocation.fromNamespaceAndPath("the_faith", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Login, respawn and dimension change all send the same full set of values through
			// syncOwn.
			syncOwn(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			syncOwn(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			syncOwn(event.getEntity());
		}

		/**
		 * The new player (after death or return from the End) takes every value of the old one.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old player's capabilities are invalidated on removal; revive them to read them
			event.getOriginal().reviveCaps();
			// If either player lacks the capability, orElse gives a fresh object; copying from it
			// yields zeros and no pact, and copying into it is lost.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Copies every field through the NBT round trip, so a field missing from writeNBT or
			// readNBT is reset to its default after death.
			clone.readNBT(original.writeNBT());
			// Invalidates the old player's capabilities again, undoing the reviveCaps call now
			// that the values are read.
			event.getOriginal().invalidateCaps();
		}

		private static void syncOwn(Player player) {
			// Sends only when m_5776_ on the player's level is false. A player without the
			// capability gets the defaults sent.
			if (!player.m_9236_().m_5776_())
				player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(player);
		}
	}

	/**
	 * Holds one PlayerVariables for its player. The LazyOptional always yields that same object,
	 * so edits made through getCapability are what serializeNBT saves.
	 */
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@SuppressWarnings("unchecked")
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional, so this provider answers only for
			// player variables.
			return cap == PLAYER_VARIABLES_CAPABILITY ? (LazyOptional<T>) instance : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * All fields start at zero or false and are changed directly by callers. A change reaches the
	 * client only when syncPlayerVariables is called again.
	 */
	public static class PlayerVariables {
		public double biblia_mana = 0;
		public double satan_mana = 0;
		public double biblia_cd_heal = 0;
		public double biblia_cd_power = 0;
		public double biblia_cd_blessing = 0;
		public double biblia_cd_pray = 0;
		public double gaid = 0;
		public boolean satan_pact = false;

		/**
		 * Sends these values to the player's own client; does nothing on the client side.
		 */
		public void syncPlayerVariables(Entity entity) {
			// Any entity other than a ServerPlayer is skipped; the PLAYER distributor sends to
			// that one player's connection alone.
			if (entity instanceof ServerPlayer serverPlayer)
				ElleDorMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("biblia_mana", biblia_mana);
			nbt.putDouble("satan_mana", satan_mana);
			nbt.putDouble("biblia_cd_heal", biblia_cd_heal);
			nbt.putDouble("biblia_cd_power", biblia_cd_power);
			nbt.putDouble("biblia_cd_blessing", biblia_cd_blessing);
			nbt.putDouble("biblia_cd_pray", biblia_cd_pray);
			nbt.putDouble("gaid", gaid);
			nbt.putBoolean("satan_pact", satan_pact);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The tag must be a CompoundTag. Missing keys read as 0 or false: a tag holding only
			// "gaid" 3.0 gives gaid 3, every other number 0 and no pact.
			CompoundTag nbt = (CompoundTag) tag;
			biblia_mana = nbt.getDouble("biblia_mana");
			satan_mana = nbt.getDouble("satan_mana");
			biblia_cd_heal = nbt.getDouble("biblia_cd_heal");
			biblia_cd_power = nbt.getDouble("biblia_cd_power");
			biblia_cd_blessing = nbt.getDouble("biblia_cd_blessing");
			biblia_cd_pray = nbt.getDouble("biblia_cd_pray");
			gaid = nbt.getDouble("gaid");
			satan_pact = nbt.getBoolean("satan_pact");
		}
	}

	/**
	 * Carries a player's variables to that player's client, where the client player's copy takes them.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// A decoded message gets its own new PlayerVariables, filled from the NBT in the
			// buffer.
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.readNbt());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Keeps the sender's own object, not a copy; buffer encodes whatever it holds when
			// called.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeNbt((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Runs on the main thread. The NBT round trip copies the values into the client
			// player's object instead of sharing the message's instance.
			context.enqueueWork(() -> {
				// Only on the client; no local holds the client player, so a dedicated server loads this class
				if (!context.getDirection().getReceptionSide().isServer() && Minecraft.m_91087_().f_91074_ != null)
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data.writeNBT()));
			});
			// Marked handled even when the client-side copy was skipped.
			context.setPacketHandled(true);
		}
	}
}
