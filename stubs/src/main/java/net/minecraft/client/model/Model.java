// Stand-in for Minecraft's Model (something that draws itself into a vertex consumer)
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class Model {
	/** renderToBuffer(PoseStack, VertexConsumer, int light, int overlay, float r, g, b, a) */
	public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha);
}
