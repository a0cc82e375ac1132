// Stand-in for Minecraft's VillagerProfession.
package net.minecraft.world.entity.npc;

import java.util.List;

public record VillagerProfession(String name) {
	public static final VillagerProfession FARMER = new VillagerProfession("farmer");
	public static final VillagerProfession LIBRARIAN = new VillagerProfession("librarian");
	public static final VillagerProfession f_35589_ = new VillagerProfession("cleric");

	/** Every profession that has trades, in the order the host fills them. */
	public static final List<VillagerProfession> ALL = List.of(FARMER, LIBRARIAN, f_35589_);
}
