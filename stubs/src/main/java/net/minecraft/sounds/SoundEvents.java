// Stand-in for Minecraft's SoundEvents (the vanilla sounds the mod uses)
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	/** VILLAGER_NO */
	public static final SoundEvent f_12507_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.villager.no"));
	public static final SoundEvent ARMOR_EQUIP_LEATHER = SoundEvent.m_262824_(new ResourceLocation("minecraft", "item.armor.equip_leather"));
}
