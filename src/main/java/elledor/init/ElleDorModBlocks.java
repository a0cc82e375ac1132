/*
 * Declares the mod's five pentagram blocks in a DeferredRegister under "the_faith". Each
 * RegistryObject is filled only after REGISTRY is attached to the mod event bus and block
 * registration has run, so get() must not be called before that. ElleDorModItems reads these
 * objects to build the matching block items.
 */
package elledor.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import elledor.block.PentagrammaBlagosloveniyaBlock;
import elledor.block.PentagrammaNochBlock;
import elledor.block.PentagrammaSatanaBlock;
import elledor.block.PentagrammaSvoiBlock;
import elledor.block.PentagrammaZhelaniyaBlock;

public class ElleDorModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "the_faith");
	/**
	 * ElleDorModItems reuses each id given here as the block item's id, so renaming a block
	 * renames its item too.
	 */
	public static final RegistryObject<Block> PENTAGRAMMA_SVOI = REGISTRY.register("pentagramma_svoi", PentagrammaSvoiBlock::new);
	public static final RegistryObject<Block> PENTAGRAMMA_SATANA = REGISTRY.register("pentagramma_satana", PentagrammaSatanaBlock::new);
	public static final RegistryObject<Block> PENTAGRAMMA_NOCH = REGISTRY.register("pentagramma_noch", PentagrammaNochBlock::new);
	public static final RegistryObject<Block> PENTAGRAMMA_ZHELANIYA = REGISTRY.register("pentagramma_zhelaniya", PentagrammaZhelaniyaBlock::new);
	public static final RegistryObject<Block> PENTAGRAMMA_BLAGOSLOVENIYA = REGISTRY.register("pentagramma_blagosloveniya", PentagrammaBlagosloveniyaBlock::new);
}
