// Stand-in for Mojang's blaze3d RenderSystem (render state kept in fields; nothing is drawn)
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	private static final float[] shaderColor = new float[4];
	private static boolean blend;
	private static boolean defaultBlendFunc;

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderColor[0] = red;
		shaderColor[1] = green;
		shaderColor[2] = blue;
		shaderColor[3] = alpha;
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	public static void defaultBlendFunc() {
		defaultBlendFunc = true;
	}
}
