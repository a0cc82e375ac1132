// Stand-in for Minecraft's LightningBolt: burns out after a few ticks; visual-only bolts harm nothing.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	private boolean visualOnly;
	private int life = 2;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	public void m_20874_(boolean visualOnly) {
		this.visualOnly = visualOnly;
	}

	public boolean isVisualOnly() {
		return visualOnly;
	}

	/**
	 * Sets no fire and hurts nothing, unlike the game's bolt.
	 */
	@Override
	public void tick() {
		super.tick();
		if (--life < 0)
			discard();
	}
}
