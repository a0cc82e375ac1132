// Stand-in for Minecraft's Player: inventory, experience, open menu, messages, attacking, interacting and sleeping.
package net.minecraft.world.entity.player;

import java.util.Optional;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;

import standin.Host;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu inventoryMenu = new InventoryMenu();
	public AbstractContainerMenu containerMenu = inventoryMenu;
	public int f_36078_;
	public float f_36080_;
	public int totalExperience;

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = profile;
		setUUID(profile.getId());
		setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		setYRot(yRot);
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(gameProfile.getName());
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			default -> inventory.armor.get(slot.ordinal() - 2);
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			default -> inventory.armor.set(slot.ordinal() - 2, stack);
		}
	}

	/** Puts the stack in the level in front of the player. */
	public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
		if (stack.isEmpty())
			return null;
		// throwRandomly is ignored and the entity gets no motion or pickup delay; Minecraft tosses
		// it forward, or randomly when the flag is true.
		ItemEntity entity = new ItemEntity(level, m_20185_(), m_20186_() + getEyeHeight() - 0.3, m_20189_(), stack);
		level.m_7967_(entity);
		return entity;
	}

	// ─── experience: points to the next level are 2L+7 up to 15, 5L-38 up to 30, 9L-158 above ───

	public int getXpNeededForNextLevel() {
		return f_36078_ >= 30 ? 9 * f_36078_ - 158 : f_36078_ >= 15 ? 5 * f_36078_ - 38 : 2 * f_36078_ + 7;
	}

	public void m_6756_(int points) {
		totalExperience = Math.max(0, totalExperience + points);
		double inLevel = f_36080_ * getXpNeededForNextLevel() + points;
		while (inLevel >= getXpNeededForNextLevel()) {
			inLevel -= getXpNeededForNextLevel();
			f_36078_++;
		}
		while (inLevel < 0 && f_36078_ > 0) {
			f_36078_--;
			inLevel += getXpNeededForNextLevel();
		}
		f_36080_ = (float) (Math.max(0, inLevel) / getXpNeededForNextLevel());
	}

	// ─── menus ───

	public void m_6915_() {
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}

	public void closeContainer() {
		m_6915_();
	}

	// ─── messages: each is printed and kept by the host ───

	public void m_5661_(Component message, boolean actionBar) {
		Host.message(this, actionBar ? "actionbar" : "chat", message);
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		m_5661_(message, actionBar);
	}

	@Override
	public void m_213846_(Component message) {
		Host.message(this, "chat", message);
	}

	// ─── actions ───

	/** A melee hit with the main-hand item; the item hears of it after the hit has landed. */
	public void attack(Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)))
			return;
		ItemStack stack = m_21205_();
		// Damage is only 1 plus the item's bonus; Minecraft also scales it by the cooldown and
		// adds crits, sweeps, enchantments and knockback.
		float damage = 1.0F + stack.getItem().getAttackDamage();
		if (target.m_6469_(level.m_269111_().playerAttack(this), damage) && target instanceof LivingEntity living && !stack.isEmpty())
			stack.getItem().m_7579_(stack, living, this);
	}

	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target)))
			return InteractionResult.FAIL;
		// Minecraft falls back to the held item's interactLivingEntity when the entity does not
		// consume the click; this stub does not.
		return target.interact(this, hand);
	}

	/** Null when the player lies down, else the reason the bed refuses. */
	public BedSleepingProblem startSleepInBed(BlockPos pos) {
		PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(this, Optional.of(pos));
		MinecraftForge.EVENT_BUS.post(event);
		if (event.getResultStatus() != null)
			return event.getResultStatus();
		// Only the time of day is checked and nothing lies the player down; Minecraft returns an
		// Either and starts sleeping on success.
		if (!level.isNight())
			return BedSleepingProblem.NOT_POSSIBLE_NOW;
		return null;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.m_128365_("Inventory", inventory.save());
		tag.putInt("XpLevel", f_36078_);
		tag.putFloat("XpP", f_36080_);
		tag.putInt("XpTotal", totalExperience);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		inventory.load(tag.m_128469_("Inventory"));
		f_36078_ = tag.getInt("XpLevel");
		f_36080_ = tag.getFloat("XpP");
		totalExperience = tag.getInt("XpTotal");
	}

	public enum BedSleepingProblem {
		NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE
	}
}
