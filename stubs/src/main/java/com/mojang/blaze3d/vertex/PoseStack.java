// Stand-in for Mojang's blaze3d PoseStack (a stack of affine transforms as 3x4 matrices)
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	/** Row-major 3x4 matrices: row r is m[4r..4r+2] plus the translation m[4r+3]. */
	private final Deque<double[]> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new double[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0 });
	}

	public void pushPose() {
		stack.push(stack.peek().clone());
	}

	public void popPose() {
		stack.pop();
	}

	public void translate(double x, double y, double z) {
		multiply(new double[] { 1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z });
	}

	/** Stand-in for mulPose(Axis.XP/YP/ZP.rotation(angle)): axis 0, 1, 2 = X, Y, Z; radians. */
	public void rotate(int axis, float angle) {
		double c = Math.cos(angle), s = Math.sin(angle);
		multiply(axis == 0 ? new double[] { 1, 0, 0, 0, 0, c, -s, 0, 0, s, c, 0 }
				: axis == 1 ? new double[] { c, 0, s, 0, 0, 1, 0, 0, -s, 0, c, 0 } : new double[] { c, -s, 0, 0, s, c, 0, 0, 0, 0, 1, 0 });
	}

	/** Stand-in: the point (w = 1) or direction (w = 0) under the current pose. */
	public float[] transform(float x, float y, float z, int w) {
		double[] m = stack.peek();
		float[] r = new float[3];
		for (int row = 0; row < 3; row++)
			r[row] = (float) (m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z + m[row * 4 + 3] * w);
		return r;
	}

	/** top = top * t */
	private void multiply(double[] t) {
		double[] a = stack.peek(), r = new double[12];
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 4; col++)
				r[row * 4 + col] = a[row * 4] * t[col] + a[row * 4 + 1] * t[4 + col] + a[row * 4 + 2] * t[8 + col] + (col == 3 ? a[row * 4 + 3] : 0);
		System.arraycopy(r, 0, a, 0, 12);
	}
}
