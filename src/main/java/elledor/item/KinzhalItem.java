/*
 * An iron sword that feeds Satanist mana through SatanPactChecker in two ways. Sneak-using it on
 * the server trades 4 health for 10 mana. A kill made with it pays 50, 40 or 20 mana for a player,
 * a villager or an animal. Players blocked from dark items can't use it, and attackers without a
 * pact get only the plain sword hit.
 */
package elledor.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

import elledor.util.SatanPactChecker;

/**
 * Кинжал.
 *
 * Особенности:
 * - Убийство животного восстанавливает 20 маны (мана Сатанистов), если в левой руке нет бутылки
 * - Убийство жителя/торговца восстанавливает 40 маны
 * - Убийство игрока восстанавливает 50 маны
 * - SHIFT+ПКМ: пожертвовать 4 HP → 10 маны (ритуальный удар)
 * - Только для Сатанистов
 */
public class KinzhalItem extends SwordItem {

	/**
	 * These amounts go straight to restoreSatanMana; the kill rewards also appear as the argument
	 * of the chat message.
	 */
	private static final int MANA_FROM_ANIMAL = 20;
	private static final int MANA_FROM_VILLAGER = 40;
	private static final int MANA_FROM_PLAYER = 50;
	private static final int MANA_FROM_SELF = 10;
	/**
	 * Health cost of the self-sacrifice. It is also the health a player must exceed to perform it.
	 */
	private static final float HP_COST_SELF = 4f;

	public KinzhalItem() {
		// The iron tier bonus of 2, plus 3, plus the player's base 1 gives 6 attack damage. Speed
		// -2.4 against the base of 4 gives 1.6 attacks per second.
		super(Tiers.IRON, 3, -2.4f, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		// Только для Сатанистов
		if (SatanPactChecker.blockDarkItem(player))
			return InteractionResultHolder.m_19100_(player.m_21120_(hand));
		// SHIFT+ПКМ = ритуальное самопожертвование
		if (!player.m_6144_())
			return InteractionResultHolder.m_19098_(player.m_21120_(hand));

		// The client returns success without acting; damage and mana are applied only on the
		// server.
		if (world.m_5776_())
			return InteractionResultHolder.m_19090_(player.m_21120_(hand));

		// Equal health is refused too: a player at exactly 4 health can't sacrifice, while one at
		// 4.5 still can.
		if (player.m_21223_() <= HP_COST_SELF) {
			player.m_5661_(Component.m_237115_("message.the_faith.kinzhal_too_weak"), true);
			return InteractionResultHolder.m_19100_(player.m_21120_(hand));
		}

		// Mana is restored only when the hit lands; a hit the game rejects (creative mode, or just
		// after another hit) gives none.
		if (!player.m_6469_(world.m_269111_().m_269425_(), HP_COST_SELF))
			return InteractionResultHolder.m_19100_(player.m_21120_(hand));
		SatanPactChecker.restoreSatanMana(player, MANA_FROM_SELF);
		player.m_213846_(Component.m_237115_("message.the_faith.kinzhal_self_sacrifice"));

		// The world is always server-side at this point, so the pattern match only supplies the
		// ServerLevel type needed to send particles.
		if (world instanceof ServerLevel sl) {
			sl.m_8767_(ParticleTypes.f_123798_,
					player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
					10, 0.3, 0.5, 0.3, 0.1);
			sl.m_8767_(ParticleTypes.f_123746_,
					player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(),
					8, 0.3, 0.4, 0.3, 0.02);
		}

		return InteractionResultHolder.m_19090_(player.m_21120_(hand));
	}

	/**
	 * Runs after a landed hit, so a target that is no longer alive here was killed by this blow.
	 */
	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Non-player attackers skip all mana logic and fall through to the base call at the end.
		if (attacker instanceof Player player) {
			// Проверяем, что атакующий — Сатанист
			if (!SatanPactChecker.hasPact(player)) {
				// Не сатанист — обычный меч, маны нет
				return super.m_7579_(stack, target, attacker);
			}

			if (!target.m_6084_()) {
				// Цель мертва — даём ману
				int mana = 0;
				String msgKey = "";

				// The checks run in this order, so a target matching several types gets the first
				// reward. Anything that is not a player, a villager or one of the listed animal
				// types gives nothing.
				if (target instanceof Player) {
					mana = MANA_FROM_PLAYER;
					msgKey = "message.the_faith.kinzhal_kill_player";
				} else if (target instanceof AbstractVillager) {
					mana = MANA_FROM_VILLAGER;
					msgKey = "message.the_faith.kinzhal_kill_villager";
				} else if (isAnimal(target)) {
					// Убийство животного даёт ману, только если в левой руке нет бутылки
					ItemStack offhand = player.m_21120_(InteractionHand.OFF_HAND);
					// A bottle held in the off hand cancels the animal reward entirely; player and
					// villager kills ignore it.
					boolean hasBottle = offhand.m_41720_() == Items.f_42590_;
					if (!hasBottle) {
						mana = MANA_FROM_ANIMAL;
						msgKey = "message.the_faith.kinzhal_kill_animal";
					}
				}

				// A zero reward means no mana, message or particles, so the empty message key is
				// never sent.
				if (mana > 0) {
					SatanPactChecker.restoreSatanMana(player, mana);
					player.m_213846_(Component.m_237110_(msgKey, mana));

					// Particles appear where the slain target stood, not at the attacker.
					if (player.m_9236_() instanceof ServerLevel sl) {
						sl.m_8767_(ParticleTypes.f_123746_,
								target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_(),
								15, 0.4, 0.5, 0.4, 0.03);
						sl.m_8767_(ParticleTypes.f_123755_,
								target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_(),
								8, 0.3, 0.3, 0.3, 0.02);
					}
				}
			}
		}

		// The base sword behaviour runs for every attacker, with or without a pact.
		return super.m_7579_(stack, target, attacker);
	}

	/**
	 * Iron golems count as animals here even though they are not of the Animal type.
	 */
	private static boolean isAnimal(LivingEntity entity) {
		return entity instanceof Animal || entity instanceof IronGolem || entity instanceof AbstractHorse;
	}
}
