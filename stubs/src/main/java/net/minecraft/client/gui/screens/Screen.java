// Stand-in for Minecraft's screen base (net.minecraft.client.gui.screens.Screen)
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/** A screen: title, size and its widgets (drawn in the order added; clicks go to them). Esc closes it. */
public abstract class Screen {
	protected final Component title;
	/** minecraft */
	public Minecraft f_96541_;
	/** font */
	protected Font f_96547_;
	public int width;
	public int height;
	public final List<AbstractWidget> renderables = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	/** Sets the client, font and size, drops the old widgets and runs init(). */
	public void init(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.font;
		this.width = width;
		this.height = height;
		renderables.clear();
		m_7856_();
	}

	/** init: builds the widgets. */
	protected void m_7856_() {
	}

	/** addRenderableWidget */
	protected <T extends AbstractWidget> T m_142416_(T widget) {
		renderables.add(widget);
		return widget;
	}

	/** render */
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : List.copyOf(renderables))
			widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/** renderBackground: the darkening over the world is not recorded. */
	public void m_280273_(GuiGraphics guiGraphics) {
	}

	/** keyPressed: Esc closes the screen. */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Esc always closes here. Minecraft first asks shouldCloseOnEsc, which a screen can
		// override.
		if (keyCode != 256)
			return false;
		onClose();
		return true;
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (AbstractWidget widget : List.copyOf(renderables))
			if (widget.mouseClicked(mouseX, mouseY, button))
				return true;
		return false;
	}

	public void onClose() {
		f_96541_.setScreen(null);
	}

	/** Called by Minecraft.setScreen when this screen is replaced or closed. */
	public void removed() {
	}
}
