/*
 * A single-stack common item whose use hands the world, the player's position and the player to
 * OpenGuiBibliaProcedure, unless SatanPactChecker blocks light items for that player.
 */
package elledor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import elledor.procedures.OpenGuiBibliaProcedure;
import elledor.util.SatanPactChecker;

public class BibliaItem extends Item {
    public BibliaItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        // Refused players get a fail result, and the procedure is never reached.
        if (SatanPactChecker.blockLightItem(entity)) {
            return InteractionResultHolder.m_19100_(entity.m_21120_(hand));
        }
        // The base result is taken first and returned unchanged. No side check comes before the
        // procedure, so it runs on both client and server.
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
        OpenGuiBibliaProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
        return ar;
    }
}
