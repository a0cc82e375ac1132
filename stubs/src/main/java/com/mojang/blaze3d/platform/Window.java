// Stand-in for Minecraft's game window (com.mojang.blaze3d.platform.Window)
package com.mojang.blaze3d.platform;

/** A window of fixed size and GUI scale; nothing is opened. The scaled size is rounded up, as in the game. */
public class Window {
	private final int guiScaledWidth;
	private final int guiScaledHeight;

	public Window(int width, int height, double guiScale) {
		this.guiScaledWidth = (int) Math.ceil(width / guiScale);
		this.guiScaledHeight = (int) Math.ceil(height / guiScale);
	}

	public int getGuiScaledWidth() {
		return guiScaledWidth;
	}

	public int getGuiScaledHeight() {
		return guiScaledHeight;
	}
}
