/*
 * A single-stack uncommon item that is held up like a drawn bow. Letting go hands the player and
 * the remaining use time to KrestUseProcedure. Players blocked from light items can't start using
 * it.
 */
package elledor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import elledor.procedures.KrestUseProcedure;
import elledor.util.SatanPactChecker;

public class KrestItem extends Item {
	public KrestItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.BOW;
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		// 72000 ticks makes the hold practically unlimited. The game counts down from this value,
		// so the hold time is 72000 minus the time passed on release.
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		if (SatanPactChecker.blockLightItem(player))
			return InteractionResultHolder.m_19100_(player.m_21120_(hand));
		// Starting the use and returning a consume result keeps the item raised until it is
		// released.
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public void m_5929_(Level world, LivingEntity entity, ItemStack itemstack, int time) {
		// Only players trigger the procedure; a release by any other entity does nothing.
		if (entity instanceof Player player)
			KrestUseProcedure.execute(world, player.m_20185_(), player.m_20186_(), player.m_20189_(), player, itemstack, time);
	}
}
