// Stand-in for Minecraft's Inventory: 36 slots, 4 armour slots and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final Player player;
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/**
	 * Reads only the 36 main slots; Minecraft's index runs on into the armour and off-hand slots.
	 */
	public ItemStack getItem(int slot) {
		return items.get(slot);
	}

	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
	}

	/**
	 * Merges the stack into matching stacks, then into empty slots. True when all of it fit; what
	 * did not fit stays in the stack.
	 */
	public boolean m_36054_(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			ItemStack slot = items.get(i);
			if (!slot.isEmpty() && ItemStack.isSameItemSameTags(slot, stack)) {
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(moved);
				stack.m_41774_(moved);
			}
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
				ItemStack placed = stack.m_41777_();
				placed.m_41764_(moved);
				items.set(i, placed);
				stack.m_41774_(moved);
			}
		}
		return stack.isEmpty();
	}

	public boolean add(ItemStack stack) {
		return m_36054_(stack);
	}

	/**
	 * Keys s<i>, a<i> and o0 in a compound, unlike Minecraft's list of stacks, each with a Slot
	 * byte.
	 */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty())
				tag.m_128365_("s" + i, items.get(i).save(new CompoundTag()));
		for (int i = 0; i < armor.size(); i++)
			if (!armor.get(i).isEmpty())
				tag.m_128365_("a" + i, armor.get(i).save(new CompoundTag()));
		if (!offhand.get(0).isEmpty())
			tag.m_128365_("o0", offhand.get(0).save(new CompoundTag()));
		return tag;
	}

	public void load(CompoundTag tag) {
		for (String key : tag.m_128431_()) {
			int index = Integer.parseInt(key.substring(1));
			ItemStack stack = ItemStack.of(tag.m_128469_(key));
			(key.charAt(0) == 's' ? items : key.charAt(0) == 'a' ? armor : offhand).set(index, stack);
		}
	}
}
