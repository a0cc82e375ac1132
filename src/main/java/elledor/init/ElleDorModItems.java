/*
 * Lists all of the mod's items in one DeferredRegister under "the_faith". Plain items are built by
 * their constructors, and the pentagram blocks get block items. The two block helpers take each id
 * from the block's RegistryObject, so a block item shares its block's name. They also put the
 * block lookup inside a supplier, so it runs at registration time, after blocks exist. Other
 * classes use these fields, such as VOODOO in VoodooRenameEvent and BIBLIA in the tab and trade
 * code.
 */
package elledor.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import elledor.item.BibliaItem;
import elledor.item.BibliasatoniItem;
import elledor.item.BloodBottle2Item;
import elledor.item.BloodBottle3Item;
import elledor.item.BloodBottle4Item;
import elledor.item.BloodBottleItem;
import elledor.item.DogavorSatanyItem;
import elledor.item.GoatHeadItem;
import elledor.item.HolywaterItem;
import elledor.item.KinzhalItem;
import elledor.item.KrestItem;
import elledor.item.MelItem;
import elledor.item.RitualKnifeItem;
import elledor.item.VoodooItem;

public class ElleDorModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "the_faith");
	public static final RegistryObject<Item> HOLYWATER = REGISTRY.register("holywater", HolywaterItem::new);
	public static final RegistryObject<Item> BIBLIA = REGISTRY.register("biblia", BibliaItem::new);
	public static final RegistryObject<Item> BIBLIASATONI = REGISTRY.register("bibliasatoni", BibliasatoniItem::new);
	public static final RegistryObject<Item> MEL = REGISTRY.register("mel", MelItem::new);
	public static final RegistryObject<Item> KREST = REGISTRY.register("krest", KrestItem::new);
	public static final RegistryObject<Item> DOGAVOR_SATANY = REGISTRY.register("dogavor_satany", DogavorSatanyItem::new);
	public static final RegistryObject<Item> KINZHAL = REGISTRY.register("kinzhal", KinzhalItem::new);
	/**
	 * These two pentagram items get properties with m_41486_() applied. The other three block
	 * items use default properties.
	 */
	public static final RegistryObject<Item> PENTAGRAMMA_SVOI = block(ElleDorModBlocks.PENTAGRAMMA_SVOI,
			new Item.Properties().m_41486_());

	public static final RegistryObject<Item> PENTAGRAMMA_SATANA = block(ElleDorModBlocks.PENTAGRAMMA_SATANA,
			new Item.Properties().m_41486_());

	public static final RegistryObject<Item> PENTAGRAMMA_NOCH = block(ElleDorModBlocks.PENTAGRAMMA_NOCH);
	public static final RegistryObject<Item> BLOOD_BOTTLE = REGISTRY.register("blood_bottle", BloodBottleItem::new);
	public static final RegistryObject<Item> BLOOD_BOTTLE_2 = REGISTRY.register("blood_bottle_2", BloodBottle2Item::new);
	public static final RegistryObject<Item> BLOOD_BOTTLE_3 = REGISTRY.register("blood_bottle_3", BloodBottle3Item::new);
	public static final RegistryObject<Item> PENTAGRAMMA_ZHELANIYA = block(ElleDorModBlocks.PENTAGRAMMA_ZHELANIYA);
	public static final RegistryObject<Item> PENTAGRAMMA_BLAGOSLOVENIYA = block(ElleDorModBlocks.PENTAGRAMMA_BLAGOSLOVENIYA);
	public static final RegistryObject<Item> BLOOD_BOTTLE_4 = REGISTRY.register("blood_bottle_4", BloodBottle4Item::new);
	public static final RegistryObject<Item> GOAT_HEAD_HELMET = REGISTRY.register("goat_head_helmet", GoatHeadItem.Helmet::new);
	public static final RegistryObject<Item> VOODOO = REGISTRY.register("voodoo", VoodooItem::new);
	public static final RegistryObject<Item> RITUAL_KNIFE = REGISTRY.register("ritual_knife", RitualKnifeItem::new);

	/**
	 * Passes fresh default properties, so each of these block items gets its own Properties
	 * object.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		// getId() can be read in the static initializer because the id is fixed when the block is
		// registered. block.get() has to stay inside the supplier, because calling it here would
		// run before blocks are registered and fail.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
