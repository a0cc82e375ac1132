// Stand-in for Minecraft's Villager with its profession.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
	private VillagerProfession profession = VillagerProfession.NONE;

	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	public VillagerProfession getProfession() {
		return profession;
	}

	public void setProfession(VillagerProfession profession) {
		this.profession = profession;
	}
}
