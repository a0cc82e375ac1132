// Stand-in for Minecraft's CubeListBuilder (collects a part's boxes)
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
	/** Each box, baked from the texture width and height. */
	final List<BiFunction<Integer, Integer, ModelPart.Cube>> cubes = new ArrayList<>();
	private int u, v;
	private boolean mirror;

	/** create() */
	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	/** texOffs(int, int): UV origin of the next boxes */
	public CubeListBuilder m_171514_(int u, int v) {
		this.u = u;
		this.v = v;
		return this;
	}

	/** mirror(): mirror the next boxes */
	public CubeListBuilder m_171480_() {
		return m_171555_(true);
	}

	/** mirror(boolean) */
	public CubeListBuilder m_171555_(boolean mirror) {
		this.mirror = mirror;
		return this;
	}

	/** addBox(float x6, CubeDeformation): origin, then size */
	public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation grow) {
		int u = this.u, v = this.v;
		boolean mirror = this.mirror;
		cubes.add((tw, th) -> new ModelPart.Cube(u, v, x, y, z, w, h, d, grow.grow, mirror, tw, th));
		return this;
	}
}
