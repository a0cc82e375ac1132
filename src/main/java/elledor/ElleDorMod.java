/*
 * Sets up the mod when it loads: the constructor attaches each deferred register to the mod event
 * bus so its entries are created during registration. The loot-modifier register is among them;
 * the static block has already put its codec entry in it. The class also owns the single network
 * channel. Messages join it through addNetworkMessage, which hands out ids in call order, so
 * client and server must register the same messages in the same order for the ids to match.
 */
package elledor;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import elledor.init.ElleDorModBlocks;
import elledor.init.ElleDorModItems;
import elledor.init.ElleDorModMenus;
import elledor.init.ElleDorModSounds;
import elledor.init.ElleDorModTabs;
import elledor.loot.ElleDorModLootModifier;

/**
 * The mod's start: attaches every registry to the mod bus and holds the network channel.
 */
@Mod("the_faith")
public class ElleDorMod {
	public static final String MODID = "the_faith";
	public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS = DeferredRegister
			.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MODID);

	static {
		// The loot modifier leaves the loot unchanged; it is registered so its codec is known.
		LOOT_MODIFIERS.register("the_faith_loot_modifier", () -> ElleDorModLootModifier.CODEC);
	}

	/**
	 * Forge builds this object once when loading the mod; a register not attached to the bus here
	 * never creates its entries.
	 */
	public ElleDorMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ElleDorModSounds.REGISTRY.register(bus);
		ElleDorModBlocks.REGISTRY.register(bus);
		ElleDorModItems.REGISTRY.register(bus);
		ElleDorModTabs.REGISTRY.register(bus);
		ElleDorModMenus.REGISTRY.register(bus);
		LOOT_MODIFIERS.register(bus);
	}

	/**
	 * Both sides offer this string and accept only an exact match, so a client and server holding
	 * different values refuse to connect on this channel.
	 */
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(ResourceLocation.fromNamespaceAndPath(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next free message id: the first registered message gets 0, the second 1, and so on.
	 */
	private static int messageID = 0;

	/**
	 * Registers a message under the next free id.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
