// Stand-in for Minecraft's ServerPlayer: connection, teleport between levels, sounds and closing menus.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraft.world.entity.player.Player;

import standin.Host;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	public final ServerGamePacketListenerImpl f_8906_;
	public final ServerGamePacketListenerImpl connection;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, level.getSharedSpawnPos(), 0.0F, profile);
		this.server = server;
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
		this.connection = f_8906_;
	}

	@Override
	public MinecraftServer m_20194_() {
		return server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level;
	}

	/** The next container id, 1 to 100 round. */
	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	/** Moves the player, to another level if it is not the one it is in. */
	public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
		setYRot(yRot);
		setXRot(xRot);
		if (target == level) {
			setPos(x, y, z);
			return;
		}
		ResourceKey<Level> from = level.dimension();
		level.removeEntity(this);
		setPos(x, y, z);
		target.m_7967_(this);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, target.dimension()));
		Host.startTracking(this);
	}

	/**
	 * Volume and pitch are ignored here; the game sends both to the client.
	 */
	public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
		Host.sound(this, sound, source);
	}

	public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6330_(sound, source, volume, pitch);
	}

	/** Closes the menu here and the screen on this player's client. */
	@Override
	public void m_6915_() {
		super.m_6915_();
		Host.closeClientScreen(this);
	}
}
