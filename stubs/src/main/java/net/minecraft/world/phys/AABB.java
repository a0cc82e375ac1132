// Stand-in for Minecraft's AABB (axis-aligned box, with a real ray-box clip)
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}

	/** The unit box of a block. */
	public AABB(BlockPos pos) {
		this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
	}

	public AABB inflate(double amount) {
		return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
	}

	/** Overlap with positive volume (touching faces do not count). */
	public boolean intersects(AABB o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	/**
	 * Where the segment from → to first enters the box (slab method). Empty if it misses, if the
	 * entry lies beyond "to", or if "from" is already inside (as in the game: only entry points count).
	 */
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		double[] start = { from.x, from.y, from.z }, delta = { to.x - from.x, to.y - from.y, to.z - from.z };
		double[] min = { minX, minY, minZ }, max = { maxX, maxY, maxZ };
		double tEnter = Double.NEGATIVE_INFINITY, tExit = Double.POSITIVE_INFINITY, eps = 1.0E-7D;
		for (int axis = 0; axis < 3; axis++) {
			if (Math.abs(delta[axis]) <= eps) {
				if (start[axis] < min[axis] - eps || start[axis] > max[axis] + eps)
					return Optional.empty();
				continue;
			}
			double t1 = (min[axis] - start[axis]) / delta[axis], t2 = (max[axis] - start[axis]) / delta[axis];
			tEnter = Math.max(tEnter, Math.min(t1, t2));
			tExit = Math.min(tExit, Math.max(t1, t2));
		}
		if (tEnter <= 0.0D || tEnter >= 1.0D || tEnter > tExit + eps)
			return Optional.empty();
		return Optional.of(from.add(delta[0] * tEnter, delta[1] * tEnter, delta[2] * tEnter));
	}
}
