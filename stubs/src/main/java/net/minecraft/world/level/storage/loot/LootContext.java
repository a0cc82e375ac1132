// Stand-in for Minecraft's LootContext (what a loot roll knows; the stand-in rolls no loot, so it is empty)
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
