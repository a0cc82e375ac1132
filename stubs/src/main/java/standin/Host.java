// Stand-in host: an integrated server with one client — loads the mod, holds the levels and players, ticks, and keeps what players are told.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;

public final class Host {
	/** A line a player was told: kind is actionbar, chat, title or subtitle. */
	public record Message(String player, String kind, String text) {
	}

	public record Sound(Player player, SoundEvent sound, SoundSource source) {
	}

	public record Particle(ServerLevel level, ParticleOptions type, double x, double y, double z, int count) {
	}

	private static final List<Message> MESSAGES = new ArrayList<>();
	private static final List<Sound> SOUNDS = new ArrayList<>();
	private static final List<Particle> PARTICLES = new ArrayList<>();
	private static final Map<String, CompoundTag> SAVED_PLAYERS = new HashMap<>();
	private static boolean loaded;
	private static MinecraftServer server;
	private static ServerPlayer clientPlayer;

	private Host() {
	}

	/**
	 * Loads the mod once, then makes a new world: an overworld and a nether on a new server, and a
	 * client with no player yet.
	 */
	public static void start() {
		if (!loaded) {
			loaded = true;
			ModLoader.load();
			Client.setup();
			for (VillagerProfession profession : VillagerProfession.ALL) {
				Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
				for (int level = 1; level <= 5; level++)
					trades.put(level, new ArrayList<>());
				MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
				VillagerTrades.TRADES.put(profession, trades);
			}
		}
		server = new MinecraftServer();
		server.addLevel(new ServerLevel(server, Level.OVERWORLD));
		server.addLevel(new ServerLevel(server, Level.f_46429_));
		clientPlayer = null;
		SAVED_PLAYERS.clear();
		MESSAGES.clear();
		SOUNDS.clear();
		PARTICLES.clear();
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.setScreen(null);
		minecraft.f_91074_ = null;
		minecraft.level = new ClientLevel(Level.OVERWORLD);
	}

	public static MinecraftServer server() {
		return server;
	}

	public static ServerLevel overworld() {
		return server.m_129880_(Level.OVERWORLD);
	}

	public static ServerLevel nether() {
		return server.m_129880_(Level.f_46429_);
	}

	// ─── players ───

	/**
	 * Logs a player in by name at the overworld spawn, with what it had when it logged out. The
	 * first one is the client's, which also gets a player in the client level.
	 */
	public static ServerPlayer login(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		ServerPlayer player = new ServerPlayer(server, overworld(), profile);
		CompoundTag saved = SAVED_PLAYERS.remove(name);
		if (saved != null)
			player.m_20258_(saved);
		overworld().m_7967_(player);
		server.m_6846_().m_11314_().add(player);
		if (clientPlayer == null) {
			clientPlayer = player;
			Minecraft minecraft = Minecraft.m_91087_();
			LocalPlayer local = new LocalPlayer(minecraft.level, profile);
			minecraft.level.m_7967_(local);
			minecraft.f_91074_ = local;
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		startTracking(player);
		return player;
	}

	/** Saves the player as it is and takes it out of the world. */
	public static void logout(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		SAVED_PLAYERS.put(player.m_36316_().getName(), player.saveWithoutId(new CompoundTag()));
		player.m_9236_().removeEntity(player);
		server.m_6846_().m_11314_().remove(player);
		if (player == clientPlayer) {
			clientPlayer = null;
			Minecraft.m_91087_().setScreen(null);
			Minecraft.m_91087_().f_91074_ = null;
		}
	}

	/** A dead player comes back as a new player at spawn; the clone event carries over what the mod keeps. */
	public static ServerPlayer respawn(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(server, overworld(), old.m_36316_());
		old.invalidateCaps();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		old.m_9236_().removeEntity(old);
		List<ServerPlayer> players = server.m_6846_().m_11314_();
		players.set(players.indexOf(old), player);
		overworld().m_7967_(player);
		if (old == clientPlayer)
			clientPlayer = player;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		startTracking(player);
		return player;
	}

	/** The players in one level track each other: each pair is posted both ways. */
	public static void startTracking(ServerPlayer player) {
		for (ServerPlayer other : trackers(player)) {
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(other, player));
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, other));
		}
	}

	/** The players who see the entity: every other player in its level. */
	public static List<ServerPlayer> trackers(Entity entity) {
		List<ServerPlayer> found = new ArrayList<>();
		for (ServerPlayer player : server.m_6846_().m_11314_())
			if (player != entity && player.m_9236_() == entity.m_9236_())
				found.add(player);
		return found;
	}

	/** The server player the client is logged in as, or null. */
	public static ServerPlayer clientServerPlayer() {
		return clientPlayer;
	}

	// ─── what the players do ───

	/** A right-click in the air with the item in the hand; the result's stack replaces the held one. */
	public static InteractionResultHolder<ItemStack> useItem(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		InteractionResultHolder<ItemStack> result = stack.getItem().m_7203_(player.m_9236_(), player, hand);
		if (result.getObject() != stack)
			player.setItemInHand(hand, result.getObject());
		return result;
	}

	/** The item in the hand used on the top face of the block. */
	public static InteractionResult useItemOn(Player player, InteractionHand hand, BlockPos pos) {
		ItemStack stack = player.m_21120_(hand);
		return stack.getItem().useOn(new UseOnContext(player, hand, hit(pos)));
	}

	/** A right-click on the block: its use, then the held item's useOn only when the block did not consume the action. */
	public static InteractionResult useBlock(Player player, InteractionHand hand, BlockPos pos) {
		BlockState state = player.m_9236_().m_8055_(pos);
		InteractionResult result = state.m_60734_().use(state, player.m_9236_(), pos, player, hand, hit(pos));
		return result.consumesAction() ? result : useItemOn(player, hand, pos);
	}

	private static BlockHitResult hit(BlockPos pos) {
		return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5), Direction.UP, pos, false);
	}

	/** A chat line: unless a listener cancels it, everyone reads it. */
	public static void chat(ServerPlayer player, String text) {
		Component line = Component.m_237113_("<" + player.m_36316_().getName() + "> " + text);
		if (MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, text, line)))
			return;
		for (ServerPlayer other : server.m_6846_().m_11314_())
			message(other, "chat", line);
	}

	/** The anvil's output for the left stack renamed to the name; the event is returned as posted. */
	public static AnvilUpdateEvent anvil(Player player, ItemStack left, String name) {
		AnvilUpdateEvent event = new AnvilUpdateEvent(left, ItemStack.EMPTY, name, 0, player);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** Runs the server levels, then the client, for the number of ticks. */
	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (ServerLevel level : server.getAllLevels())
				level.tick();
			Minecraft.m_91087_().level.tick();
			Client.tick();
		}
	}

	// ─── screens ───

	/** The server opened a menu: the client makes its own from the menu type and the data, and its screen. */
	public static void openClientScreen(ServerPlayer player, MenuType<?> type, int id, FriendlyByteBuf extraData, Component title) {
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		if (player != clientPlayer || local == null)
			return;
		AbstractContainerMenu menu = type.create(id, local.m_150109_(), extraData);
		MenuScreens.open(menu, local.m_150109_(), title);
	}

	/** The server closed the player's menu: so does its client. */
	public static void closeClientScreen(ServerPlayer player) {
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		if (player != clientPlayer || local == null)
			return;
		Minecraft.m_91087_().setScreen(null);
		local.containerMenu = local.inventoryMenu;
	}

	// ─── what the players are told ───

	public static void message(Player player, String kind, Component text) {
		Message message = new Message(player.m_36316_().getName(), kind, text.getString());
		MESSAGES.add(message);
		System.out.println("[" + message.player() + "] " + kind + ": " + message.text());
	}

	public static List<Message> messages() {
		return MESSAGES;
	}

	public static void sound(Player player, SoundEvent sound, SoundSource source) {
		SOUNDS.add(new Sound(player, sound, source));
	}

	public static List<Sound> sounds() {
		return SOUNDS;
	}

	public static void particle(ServerLevel level, ParticleOptions type, double x, double y, double z, int count) {
		PARTICLES.add(new Particle(level, type, x, y, z, count));
	}

	public static List<Particle> particles() {
		return PARTICLES;
	}
}
