// Stand-in for Minecraft's container screen base (net.minecraft.client.gui.screens.inventory.AbstractContainerScreen)
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** A screen for an open menu: a panel centred at (leftPos, topPos); background, widgets, then labels. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	/** imageWidth, imageHeight */
	protected int f_97726_ = 176, f_97727_ = 166;
	protected final T menu;
	/** leftPos, topPos */
	protected int f_97735_, f_97736_;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
	}

	/** init: centres the panel. */
	@Override
	protected void m_7856_() {
		f_97735_ = (width - f_97726_) / 2;
		f_97736_ = (height - f_97727_) / 2;
	}

	/** render: background, widgets, then the labels with the pose moved to the panel's corner. */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(guiGraphics, partialTick, mouseX, mouseY);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.translate(f_97735_, f_97736_);
		m_280003_(guiGraphics, mouseX, mouseY);
		guiGraphics.translate(-f_97735_, -f_97736_);
	}

	/** renderBg */
	protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	/** renderLabels (the mod's screens draw their own) */
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	/** renderTooltip: the hovered slot's tooltip; the menus have no slots. */
	protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	/** keyPressed: Esc or the inventory key (E) closes; every key is taken. */
	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// The inventory key is fixed to E (69) here. Minecraft checks whatever key is bound to the
		// inventory.
		if (!super.m_7933_(keyCode, scanCode, modifiers) && keyCode == 69)
			onClose();
		return true;
	}

	@Override
	public void removed() {
		if (f_96541_.f_91074_ != null)
			menu.removed(f_96541_.f_91074_);
	}

	@Override
	public void onClose() {
		f_96541_.f_91074_.m_6915_();
	}
}
