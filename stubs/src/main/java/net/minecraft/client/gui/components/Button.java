// Stand-in for Minecraft's button (net.minecraft.client.gui.components.Button)
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** A widget that runs its OnPress when clicked. */
public abstract class Button extends AbstractWidget {
	protected final OnPress onPress;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public void onPress() {
		onPress.onPress(this);
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		onPress();
	}

	public interface OnPress {
		void onPress(Button button);
	}
}
