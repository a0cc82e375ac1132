// Stand-in for Minecraft's ItemEntity: a stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int age;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setItem(stack);
	}

	public ItemStack m_32055_() {
		return item;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack stack) {
		this.item = stack;
	}

	/** The item's own update runs first; unless it returns true, the stack ages and burns. */
	@Override
	public void tick() {
		if (item.isEmpty()) {
			discard();
			return;
		}
		if (item.getItem().onEntityItemUpdate(item, this))
			return;
		super.tick();
		age++;
		if (!item.getItem().isFireResistant() && (m_20077_() || m_6060_()))
			discard();
		else if (age >= 6000)
			discard();
	}
}
