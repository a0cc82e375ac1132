// Stand-in for Minecraft's ModelPart (a baked model node: pose, boxes as textured quads, named children)
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public void copyFrom(ModelPart other) {
		x = other.x;
		y = other.y;
		z = other.z;
		xRot = other.xRot;
		yRot = other.yRot;
		zRot = other.zRot;
	}

	/** getChild(String): throws NoSuchElementException for an unknown name */
	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	/** render(PoseStack, VertexConsumer, light, overlay, r, g, b, a): offset in 1/16 block, rotation order Z, Y, X */
	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue,
			float alpha) {
		if (!visible)
			return;
		poseStack.pushPose();
		poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		poseStack.rotate(2, zRot);
		poseStack.rotate(1, yRot);
		poseStack.rotate(0, xRot);
		for (Cube cube : cubes)
			cube.compile(poseStack, consumer, light, overlay, red, green, blue, alpha);
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
		poseStack.popPose();
	}

	/** A baked box: its 6 faces as quads with UVs laid out as the game's box UV map. */
	public static final class Cube {
		/** Corners by bits (1 = max x, 2 = max y, 4 = max z) of the faces down, up, west, north, east, south. */
		private static final int[][] FACES = { { 5, 4, 0, 1 }, { 3, 2, 6, 7 }, { 0, 4, 6, 2 }, { 1, 0, 2, 3 }, { 5, 1, 3, 7 }, { 4, 5, 7, 6 } };
		private static final int[][] NORMALS = { { 0, -1, 0 }, { 0, 1, 0 }, { -1, 0, 0 }, { 0, 0, -1 }, { 1, 0, 0 }, { 0, 0, 1 } };
		private final float[] min, max;
		private final float[][] uv;
		private final boolean mirror;

		public Cube(int u, int v, float x, float y, float z, float w, float h, float d, float grow, boolean mirror, float texWidth,
				float texHeight) {
			this.mirror = mirror;
			float x0 = x - grow, x1 = x + w + grow;
			min = new float[] { mirror ? x1 : x0, y - grow, z - grow };
			max = new float[] { mirror ? x0 : x1, y + h + grow, z + d + grow };
			float u1 = u + d, u2 = u1 + w, u3 = u2 + w, u4 = u2 + d, u5 = u4 + w, v1 = v + d, v2 = v1 + h;
			uv = new float[][] { { u1, v, u2, v1 }, { u2, v1, u3, v }, { u, v1, u1, v2 }, { u1, v1, u2, v2 }, { u2, v1, u4, v2 }, { u4, v1, u5, v2 } };
			for (float[] r : uv)
				for (int i = 0; i < 4; i++)
					r[i] /= i % 2 == 0 ? texWidth : texHeight;
		}

		void compile(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
			for (int f = 0; f < 6; f++) {
				float[] n = poseStack.transform(mirror ? -NORMALS[f][0] : NORMALS[f][0], NORMALS[f][1], NORMALS[f][2], 0);
				for (int k = 0; k < 4; k++) {
					int i = mirror ? 3 - k : k, c = FACES[f][i];
					float[] p = poseStack.transform(((c & 1) != 0 ? max : min)[0] / 16.0F, ((c & 2) != 0 ? max : min)[1] / 16.0F,
							((c & 4) != 0 ? max : min)[2] / 16.0F, 1);
					consumer.vertex(p[0], p[1], p[2], red, green, blue, alpha, uv[f][i == 1 || i == 2 ? 0 : 2], uv[f][i < 2 ? 1 : 3],
							overlay, light, n[0], n[1], n[2]);
				}
			}
		}
	}
}
