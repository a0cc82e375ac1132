// Stand-in for Forge's PacketDistributor (who a server-to-client message goes to)
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import standin.Host;

public class PacketDistributor<T> {
	/** The one player supplied. */
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((player, p) -> p == player);
	/** Every player tracking the entity (not the entity itself). */
	public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>((entity, p) -> Host.trackers(entity).contains(p));

	private final BiPredicate<T, ServerPlayer> reaches;

	private PacketDistributor(BiPredicate<T, ServerPlayer> reaches) {
		this.reaches = reaches;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(p -> reaches.test(input.get(), p));
	}

	/** reaches: whether the message reaches that server player (the input is read at send time). */
	public record PacketTarget(Predicate<ServerPlayer> reaches) {
	}
}
