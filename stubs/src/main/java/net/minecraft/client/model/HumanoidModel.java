// Stand-in for Minecraft's HumanoidModel (player-shaped model: head, hat, body, arms, legs)
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;

	/** The root must have the seven named children (getChild fails otherwise). */
	public HumanoidModel(ModelPart root) {
		head = root.m_171324_("head");
		hat = root.m_171324_("hat");
		body = root.m_171324_("body");
		rightArm = root.m_171324_("right_arm");
		leftArm = root.m_171324_("left_arm");
		rightLeg = root.m_171324_("right_leg");
		leftLeg = root.m_171324_("left_leg");
	}

	/** The vanilla humanoid boxes, grown by the deformation (armour layers use 0.5 / 1.0), shifted down by yOffset. */
	public static MeshDefinition createMesh(CubeDeformation grow, float yOffset) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("head", box(0, 0, false, -4, -8, -4, 8, 8, 8, grow), PartPose.m_171419_(0, yOffset, 0));
		root.m_171599_("hat", box(32, 0, false, -4, -8, -4, 8, 8, 8, grow.extend(0.5F)), PartPose.m_171419_(0, yOffset, 0));
		root.m_171599_("body", box(16, 16, false, -4, 0, -2, 8, 12, 4, grow), PartPose.m_171419_(0, yOffset, 0));
		root.m_171599_("right_arm", box(40, 16, false, -3, -2, -2, 4, 12, 4, grow), PartPose.m_171419_(-5, 2 + yOffset, 0));
		root.m_171599_("left_arm", box(40, 16, true, -1, -2, -2, 4, 12, 4, grow), PartPose.m_171419_(5, 2 + yOffset, 0));
		root.m_171599_("right_leg", box(0, 16, false, -2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(-1.9F, 12 + yOffset, 0));
		root.m_171599_("left_leg", box(0, 16, true, -2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(1.9F, 12 + yOffset, 0));
		return mesh;
	}

	private static CubeListBuilder box(int u, int v, boolean mirror, float x, float y, float z, float w, float h, float d,
			CubeDeformation grow) {
		return CubeListBuilder.m_171558_().m_171514_(u, v).m_171555_(mirror).m_171488_(x, y, z, w, h, d, grow);
	}

	/** Head follows the look; arms and legs swing with the walk cycle; the hat copies the head. */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only the look and the walk swing are set here; the game's setupAnim also handles riding,
		// crouching, arm poses, attack swing, swimming and the idle arm bob from ageInTicks.
		head.yRot = netHeadYaw * (float) Math.PI / 180.0F;
		head.xRot = headPitch * (float) Math.PI / 180.0F;
		float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
		rightArm.xRot = -swing;
		leftArm.xRot = swing;
		rightLeg.xRot = 1.4F * swing;
		leftLeg.xRot = -1.4F * swing;
		hat.copyFrom(head);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green,
			float blue, float alpha) {
		// Parts are always drawn at full size here, whereas the game's renderToBuffer scales the
		// head and body parts when the model is young.
		for (ModelPart part : List.of(head, body, rightArm, leftArm, rightLeg, leftLeg, hat))
			part.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
