// Stand-in for Minecraft's AbstractContainerMenu: a menu of a type, with its window id.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	private final MenuType<?> menuType;
	public final int containerId;
	private boolean removed;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	/** The menu is closed for the player. */
	public void removed(Player player) {
		// Carried stack is not returned, unlike Minecraft.
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}
}
