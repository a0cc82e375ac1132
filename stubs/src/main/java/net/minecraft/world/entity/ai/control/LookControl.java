// Stand-in for Minecraft's LookControl: turns the mob's yaw towards what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	private final Mob mob;
	private Entity lookAt;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void m_148051_(Entity entity) {
		this.lookAt = entity;
		double dx = entity.m_20185_() - mob.m_20185_();
		double dz = entity.m_20189_() - mob.m_20189_();
		// Instant turn; Minecraft turns gradually.
		mob.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
	}

	public Entity getLookAt() {
		return lookAt;
	}
}
