// Stand-in for Minecraft's DamageSources: the damage kinds of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DamageSources {
	public DamageSources(Level level) {
	}

	/**
	 * Each call builds a new source, where Minecraft hands back one cached instance per kind.
	 */
	public DamageSource m_269425_() {
		return new DamageSource("magic", null, null);
	}

	public DamageSource m_269063_() {
		return new DamageSource("drown", null, null);
	}

	public DamageSource m_269036_(Entity direct, Entity causing) {
		return new DamageSource("explosion", direct, causing);
	}

	public DamageSource onFire() {
		return new DamageSource("onFire", null, null);
	}

	public DamageSource generic() {
		return new DamageSource("generic", null, null);
	}

	public DamageSource playerAttack(Player player) {
		return new DamageSource("player", player, player);
	}
}
