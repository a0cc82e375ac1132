// Stand-in for Minecraft's ZombieVillager: converting state saved as ConversionTime and ConversionPlayer.
package net.minecraft.world.entity.monster;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
	private int villagerConversionTime = -1;
	private UUID conversionStarter;

	public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
		super(type, level);
	}

	public int getConversionTime() {
		return villagerConversionTime;
	}

	public UUID getConversionStarter() {
		return conversionStarter;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("ConversionTime", villagerConversionTime);
		if (conversionStarter != null)
			tag.m_128362_("ConversionPlayer", conversionStarter);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		// Only the two fields are set here; Minecraft instead calls startConverting, which also
		// marks the entity as converting and applies its effects.
		if (tag.m_128441_("ConversionTime") && tag.getInt("ConversionTime") > -1) {
			villagerConversionTime = tag.getInt("ConversionTime");
			conversionStarter = tag.hasUUID("ConversionPlayer") ? tag.getUUID("ConversionPlayer") : null;
		}
	}
}
