// Stand-in for Minecraft's LivingEntity: health, effects, equipment, item use and death.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
	private float health;
	private float maxHealth = 20.0F;
	private boolean dead;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	protected ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand usedHand;
	private int useItemRemaining;
	private int invulnerableTime;
	private float lastHurt;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.health = maxHealth;
	}

	// ─── health ───

	public float m_21223_() {
		return health;
	}

	public float getHealth() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0F, Math.min(health, m_21233_()));
	}

	public void setHealth(float health) {
		m_21153_(health);
	}

	public float m_21233_() {
		return maxHealth;
	}

	public void setMaxHealth(float maxHealth) {
		this.maxHealth = maxHealth;
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !isRemoved() && health > 0.0F;
	}

	/**
	 * Lowers health; at 0 the death event is posted and the entity dies unless a listener cancels it.
	 * For 10 ticks after a hit, as in the game, a hit lands only by what it exceeds the last one.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		boolean cooling = invulnerableTime > 10;
		if (level.m_5776_() || dead || isDeadOrDying() || cooling && amount <= lastHurt)
			return false;
		// Armour, resistance, absorption and Forge's attack and hurt events never reduce or stop
		// the hit here, unlike Minecraft.
		m_21153_(health - (cooling ? amount - lastHurt : amount));
		if (!cooling)
			invulnerableTime = 20;
		lastHurt = amount;
		if (isDeadOrDying() && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		dead = true;
		// Non-players leave the level at once; Minecraft keeps them for a 20-tick death animation
		// first.
		if (!(this instanceof net.minecraft.world.entity.player.Player))
			discard();
	}

	public void heal(float amount) {
		if (health > 0.0F)
			m_21153_(health + amount);
	}

	// ─── effects ───

	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance old = effects.get(effect.m_19544_());
		// Minecraft merges instead: an equal amplifier keeps the longer duration and a weaker one
		// waits hidden underneath; here the new one replaces or is refused.
		if (old != null && old.getAmplifier() > effect.getAmplifier())
			return false;
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public Collection<MobEffectInstance> m_21220_() {
		return effects.values();
	}

	public boolean m_21195_(MobEffect effect) {
		return effects.remove(effect) != null;
	}

	public boolean hasEffect(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return effects.get(effect);
	}

	// ─── equipment and hands ───

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return m_21120_(hand);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	// ─── item use ───

	/** Starts using the stack in the hand; the host ticks it until released or run out. */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.isEmpty() || isUsingItem())
			return;
		LivingEntityUseItemEvent.Start start = new LivingEntityUseItemEvent.Start(this, stack, stack.getItem().m_8105_(stack));
		if (MinecraftForge.EVENT_BUS.post(start))
			return;
		useItem = stack;
		usedHand = hand;
		useItemRemaining = start.getDuration();
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	/** Lets go of the used item before it runs out. */
	public void releaseUsingItem() {
		if (isUsingItem())
			useItem.getItem().releaseUsing(useItem, level, this, useItemRemaining);
		stopUsingItem();
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		usedHand = null;
		useItemRemaining = 0;
	}

	private void tickUsingItem() {
		if (!isUsingItem())
			return;
		if (m_21120_(usedHand) != useItem) {
			stopUsingItem();
			return;
		}
		// Forge's per-tick use event is not posted here, so listeners cannot change the countdown.
		useItem.getItem().m_5929_(level, this, useItem, useItemRemaining);
		if (--useItemRemaining <= 0) {
			ItemStack used = useItem;
			ItemStack copy = used.m_41777_();
			ItemStack result = used.getItem().finishUsingItem(used, level, this);
			LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, copy, 0, result);
			MinecraftForge.EVENT_BUS.post(finish);
			InteractionHand hand = usedHand;
			stopUsingItem();
			setItemInHand(hand, finish.getResultStack());
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (invulnerableTime > 0)
			invulnerableTime--;
		// Outside powder snow the game thaws 2 freeze ticks a tick.
		if (!level.m_5776_() && !isDeadOrDying())
			m_146917_(Math.max(0, m_146888_() - 2));
		Iterator<MobEffectInstance> it = effects.values().iterator();
		while (it.hasNext()) {
			// Effects only count down here; none acts on the entity, as poison or regeneration
			// would.
			if (!it.next().tick())
				it.remove();
		}
		tickUsingItem();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			health = tag.getFloat("Health");
	}
}
