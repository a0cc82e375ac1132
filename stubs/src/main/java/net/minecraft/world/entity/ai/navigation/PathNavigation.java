// Stand-in for Minecraft's PathNavigation: walks the mob in a straight line to its target point.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		this.target = new Vec3(x, y, z);
		this.speed = speed;
		// Always true; Minecraft gives false when no path exists.
		return true;
	}

	public Vec3 getTargetPos() {
		return target;
	}

	/** One step of at most `speed` blocks towards the target. */
	public void tick() {
		if (target == null)
			return;
		Vec3 to = target.subtract(mob.position());
		double length = to.length();
		if (length <= speed) {
			mob.setPos(target.x, target.y, target.z);
			target = null;
		} else {
			Vec3 step = to.scale(speed / length);
			mob.setPos(mob.m_20185_() + step.x, mob.m_20186_() + step.y, mob.m_20189_() + step.z);
		}
	}
}
