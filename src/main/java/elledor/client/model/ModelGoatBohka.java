/*
 * Defines a fixed, head-only mesh for an entity and draws it. createBodyLayer builds the geometry
 * under one root child named head2, which has a nested nose_r1 part. The constructor takes the
 * baked root and keeps head2, and the render override draws only that part. The animation override
 * is empty, so the pose set in createBodyLayer is the one drawn every frame.
 */
package elledor.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelGoatBohka<T extends Entity> extends EntityModel<T> {
	/**
	 * The layer key sits in the namespace the_faith. The root handed to the constructor has to be
	 * baked from createBodyLayer's definition, because head2 is created there.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("the_faith", "model_goat_bohka"), "main");
	public final ModelPart head2;

	
	public ModelGoatBohka(ModelPart root) {
		this.head2 = root.m_171324_("head2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The zero-width first box is a flat 7 by 5 plane at x = 0. The two 3x2x1 boxes share UV
		// 2,61 and sit symmetrically, spanning x -5.5..-2.5 and 2.5..5.5. The two 2x7x2 boxes at
		// UV 12,55 span -2.49..-0.49 and 0.49..2.49, which leaves a 0.98 gap at the centre. The
		// whole part is offset to y = -4.
		PartDefinition head2 = partdefinition.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(23, 52).m_171488_(0.0F, -1.0F, -9.0F, 0.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(2, 61).m_171488_(-5.5F, -9.0F, -5.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(2, 61).m_171480_().m_171488_(2.5F, -9.0F, -5.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(12, 55).m_171488_(0.49F, -14.0F, -5.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(12, 55).m_171488_(-2.49F, -14.0F, -5.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		// nose_r1 is a child of head2, so it moves with it, and it is tilted 0.6109 rad (about 35
		// degrees) around the x axis.
		head2.m_171599_("nose_r1", CubeListBuilder.m_171558_().m_171514_(34, 46).m_171488_(-2.5F, -10.5182F, -7.968F, 5.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.325F, 0.15F, 0.6109F, 0.0F, 0.0F));

		// The two 128 values give the texture space that all the UV offsets above are measured
		// against.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
