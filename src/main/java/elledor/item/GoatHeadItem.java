/*
 * Defines goat-head armor on one custom ArmorMaterial shared by every subclass. The Helmet
 * subclass gives the client a HumanoidModel whose head part is the goat model's head2, baked from
 * its layer on each call, and whose six other parts are empty. It also points the armor renderer
 * at one fixed texture.
 */
package elledor.item;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import elledor.client.model.ModelGoatBohka;

/**
 * Goat head armor, given by the Satan pentagram. Its material is its own, about as strong as
 * leather, and cannot be repaired.
 */
public abstract class GoatHeadItem extends ArmorItem {
	/**
	 * The values ignore the armor type: every piece gets 165 durability, 2 defence, 15
	 * enchantability and no toughness or knockback resistance.
	 */
	private static final ArmorMaterial MATERIAL = new ArmorMaterial() {
		@Override
		public int getDurabilityForType(ArmorItem.Type type) {
			return 165;
		}

		@Override
		public int getDefenseForType(ArmorItem.Type type) {
			return 2;
		}

		@Override
		public int getEnchantmentValue() {
			return 15;
		}

		@Override
		public SoundEvent getEquipSound() {
			return SoundEvents.ARMOR_EQUIP_LEATHER;
		}

		@Override
		public Ingredient getRepairIngredient() {
			return Ingredient.EMPTY;
		}

		@Override
		public String getName() {
			return "goat_head";
		}

		@Override
		public float getToughness() {
			return 0f;
		}

		@Override
		public float getKnockbackResistance() {
			return 0f;
		}
	};

	public GoatHeadItem(ArmorItem.Type type, Item.Properties properties) {
		super(MATERIAL, type, properties);
	}

	public static class Helmet extends GoatHeadItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					// Only the head shows the goat model; the other parts are empty, so nothing
					// else is drawn.
					ModelPart head = new ModelGoatBohka<>(Minecraft.m_91087_().getEntityModels().bakeLayer(ModelGoatBohka.LAYER_LOCATION)).head2;
					// HumanoidModel looks up each of these seven named children and throws if one
					// is missing, so every part that is not drawn still needs an empty entry.
					return new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of(
							"head", head,
							"hat", emptyPart(),
							"body", emptyPart(),
							"right_arm", emptyPart(),
							"left_arm", emptyPart(),
							"right_leg", emptyPart(),
							"left_leg", emptyPart())));
				}
			});
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// The same path is returned for every slot and for any layer type, including an
			// overlay request.
			return "the_faith:textures/models/armor/goat_head_layer_1.png";
		}

		/**
		 * A part with no cubes and no children draws nothing when rendered.
		 */
		private static ModelPart emptyPart() {
			return new ModelPart(Collections.emptyList(), Collections.emptyMap());
		}
	}
}
