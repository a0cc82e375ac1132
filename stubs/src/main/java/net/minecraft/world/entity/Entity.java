// Stand-in for Minecraft's Entity: position, UUID, level, alive, bounding box, name, fire/air/freeze, capabilities.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity implements ICapabilityProvider {
	private final EntityType<?> type;
	protected Level level;
	private double x, y, z;
	private float yRot, xRot;
	private UUID uuid = UUID.randomUUID();
	private boolean removed;
	private boolean shiftKeyDown;
	private int remainingFireTicks;
	private int airSupply;
	private int ticksFrozen;
	public int tickCount;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
	private boolean capsValid = true;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.airSupply = m_6062_();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.putAll(event.getCapabilities());
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6027_(double x, double y, double z) {
		setPos(x, y, z);
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public MinecraftServer m_20194_() {
		return level == null ? null : level.getServer();
	}

	public Component m_7755_() {
		// This gives a plain literal of the id path, such as cow; Minecraft gives a custom name if
		// one is set, else the translatable type name.
		return Component.m_237113_(EntityType.getKey(type).m_135815_());
	}

	public Component getDisplayName() {
		return m_7755_();
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean down) {
		this.shiftKeyDown = down;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public boolean isAlive() {
		return m_6084_();
	}

	public boolean isRemoved() {
		return removed;
	}

	public void m_146870_() {
		discard();
	}

	/** Takes the entity out of its level. */
	public void discard() {
		removed = true;
		if (level != null)
			level.removeEntity(this);
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean hurt(DamageSource source, float amount) {
		return m_6469_(source, amount);
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
	}

	public float getEyeHeight() {
		return getBbHeight() * 0.85F;
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, y + getEyeHeight(), z);
	}

	/** Unit vector of where the entity looks, from its yaw and pitch in degrees. */
	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public double distanceTo(Entity other) {
		return position().distanceTo(other.position());
	}

	// ─── fire, air, freezing ───

	public void m_20254_(int seconds) {
		// Fire Protection on worn armour does not shorten the burn here, as it does in Minecraft.
		int ticks = seconds * 20;
		if (remainingFireTicks < ticks)
			m_7311_(ticks);
	}

	public void setSecondsOnFire(int seconds) {
		m_20254_(seconds);
	}

	public void m_7311_(int ticks) {
		remainingFireTicks = ticks;
	}

	public void setRemainingFireTicks(int ticks) {
		m_7311_(ticks);
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	public boolean m_6060_() {
		return remainingFireTicks > 0;
	}

	public int m_20146_() {
		return airSupply;
	}

	public void m_20301_(int air) {
		airSupply = air;
	}

	public int m_6062_() {
		return 300;
	}

	/** Current freeze ticks. */
	public int m_146888_() {
		return ticksFrozen;
	}

	/** Freeze ticks at which the entity counts as fully frozen. */
	public int m_146891_() {
		return 140;
	}

	public void m_146917_(int ticks) {
		ticksFrozen = ticks;
	}

	public boolean m_20077_() {
		// Only the block at the feet counts here; Minecraft tracks fluid touching the bounding
		// box, so waterlogged blocks count too.
		return level != null && level.m_8055_(m_20183_()).m_60734_() == Blocks.f_49991_;
	}

	public boolean m_20069_() {
		return level != null && level.m_8055_(m_20183_()).m_60734_() == Blocks.f_49990_;
	}

	public boolean m_5842_() {
		return level != null && level.m_8055_(BlockPos.m_274561_(x, y + getEyeHeight(), z)).m_60734_() == Blocks.f_49990_;
	}

	public void m_213846_(Component message) {
	}

	/** A player's right-click on this entity. */
	public net.minecraft.world.InteractionResult interact(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
		return net.minecraft.world.InteractionResult.PASS;
	}

	public void tick() {
		tickCount++;
		// Burning only counts down here; Minecraft also deals 1 damage every 20 ticks of fire.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	// ─── capabilities ───

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (!capsValid)
			return LazyOptional.empty();
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap) {
		return getCapability(cap, null);
	}

	/** Forge: a removed entity's capabilities answer nothing until revived. */
	public void invalidateCaps() {
		capsValid = false;
	}

	public void reviveCaps() {
		capsValid = true;
	}

	// ─── saving ───

	public boolean m_20223_(CompoundTag tag) {
		tag.m_128359_("id", EntityType.getKey(type).toString());
		saveWithoutId(tag);
		return true;
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Position goes under X, Y and Z and air and fire as ints, where Minecraft writes a Pos
		// list and short values.
		tag.putDouble("X", x);
		tag.putDouble("Y", y);
		tag.putDouble("Z", z);
		tag.m_128362_("UUID", uuid);
		tag.putInt("Air", airSupply);
		tag.putInt("Fire", remainingFireTicks);
		tag.putInt("TicksFrozen", ticksFrozen);
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable)
				caps.m_128365_(key.toString(), serializable.serializeNBT());
		});
		tag.m_128365_("ForgeCaps", caps);
		addAdditionalSaveData(tag);
		return tag;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void m_20258_(CompoundTag tag) {
		x = tag.getDouble("X");
		y = tag.getDouble("Y");
		z = tag.getDouble("Z");
		if (tag.hasUUID("UUID"))
			uuid = tag.getUUID("UUID");
		airSupply = tag.getInt("Air");
		remainingFireTicks = tag.getInt("Fire");
		ticksFrozen = tag.getInt("TicksFrozen");
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable serializable && caps.m_128441_(key.toString()))
				serializable.deserializeNBT(caps.get(key.toString()));
		});
		readAdditionalSaveData(tag);
	}

	public void load(CompoundTag tag) {
		m_20258_(tag);
	}

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
	}
}
