// Stand-in for Mojang's blaze3d VertexConsumer (receives model vertices)
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	/** One finished vertex: position after the pose, colour, UV, overlay, light, normal. */
	void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay,
			int light, float normalX, float normalY, float normalZ);
}
