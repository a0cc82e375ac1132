/*
 * Turns the next chat message of a player marked pending in WishPendingData into one granted item.
 * The message is cancelled so it never shows in chat, then parsed as an item id. A bad format, an
 * unknown id, a creative-only item or a forbidden path each send a message and leave the player
 * pending, so they can try again. Only a valid item clears the mark, gives one of it, shows
 * particles and confirms by message.
 */
package elledor.events;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import elledor.block.WishPendingData;

@Mod.EventBusSubscriber
public class WishChatEvent {

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        ServerLevel world = (ServerLevel) player.m_9236_();
        WishPendingData data = WishPendingData.get(world);

        // Players who are not pending chat normally, and the event is left untouched.
        if (!data.isPending(player.m_20148_())) return;

        event.setCanceled(true);
        // Lower-casing first means "Minecraft:Diamond" is read as "minecraft:diamond".
        String raw = event.getRawText().trim().toLowerCase();

        // Text without a colon is refused, so a bare path without a namespace is never accepted.
        if (!raw.contains(":")) {
            player.m_213846_(Component.m_237115_("message.the_faith.wish_bad_format"));
            return;
        }

        ResourceLocation itemRL = ResourceLocation.m_135820_(raw);
        // A null parse result is treated as a malformed id and gets the same message as a missing
        // colon.
        if (itemRL == null) {
            player.m_213846_(Component.m_237115_("message.the_faith.wish_bad_format"));
            return;
        }

        Item item = ForgeRegistries.ITEMS.getValue(itemRL);
        if (item == null || item == Items.f_41852_) {
            player.m_213846_(Component.m_237110_("message.the_faith.wish_not_found", raw));
            return;
        }

        if (isCreativeOnly(item)) {
            player.m_213846_(Component.m_237110_("message.the_faith.wish_creative_blocked", raw));
            return;
        }
        if (isForbidden(item)) {
            player.m_213846_(Component.m_237110_("message.the_faith.wish_forbidden", raw));
            return;
        }

        // The mark is cleared only after every check passes, so each grant uses exactly one
        // pending entry.
        data.removePending(player.m_20148_());

        ItemStack stack = new ItemStack(item, 1);
        // If m_36054_ reports the stack was not taken, it is passed to m_36176_ instead.
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }

        // 50 particles one block above the player's position, spread 0.5, 0.8 and 0.5 on x, y and
        // z, at speed 0.1.
        world.m_8767_(ParticleTypes.f_123767_,
            player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
            50, 0.5, 0.8, 0.5, 0.1);

        player.m_213846_(Component.m_237110_(
            "message.the_faith.wish_granted", item.m_41466_().getString()));
    }

    private static boolean isCreativeOnly(Item item) {
        return item == Items.f_42116_
            || item == Items.f_42257_
            || item == Items.f_42256_
            || item == Items.f_42657_
            || item == Items.f_42352_
            || item == Items.f_42263_
            || item == Items.f_42353_
            || item == Items.f_42127_
            || item == Items.f_151033_
            || item == Items.f_42751_
            || item == Items.f_42750_
            || item == Items.f_151058_;
    }

    /**
     * Only the id path is compared, so an item from any namespace with one of these paths is
     * refused. An item with no key passes.
     */
    private static boolean isForbidden(Item item) {
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(item);
        if (rl == null) return false;
        String path = rl.m_135815_();
        return path.equals("spawner")
            || path.equals("monster_spawner")
            || path.equals("end_portal")
            || path.equals("end_portal_frame")
            || path.equals("end_gateway")
            || path.equals("nether_portal")
            || path.equals("bedrock");
    }
}
