/*
 * A fire-proof doll that is bound to a player by name and affects that player remotely. The
 * lowercased name lives in the stack's data under voodoo_target: bindTarget writes it, isBound and
 * getTarget read it, and findPlayer resolves it to an online player on every call. While a bound
 * doll lies as a dropped item on the server, onEntityItemUpdate checks its surroundings each tick
 * and burns, drowns, slows or chills the target, or otherwise refills their air. Sneak-using the
 * doll with a blood bottle in the off hand heals the target instead. Players blocked from dark
 * items can't use it by hand.
 */
package elledor.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import elledor.init.ElleDorModItems;
import elledor.util.SatanPactChecker;

/**
 * Кукла Вуду.
 *
 * Использование:
 * 1. Кукла привязывается к игроку по нику (переименование на наковальне)
 * 2. Кинь куклу в воду → цель теряет воздух и захлёбывается
 * 3. Кинь куклу в огонь → цель горит
 * 4. Кинь куклу в паутину → замедление цели
 * 5. Положи куклу на лёд → слабость и замедление цели
 * 6. Shift+ПКМ держа куклу с Кровью в левой руке → исцеление цели
 *
 * Доступно ТОЛЬКО Сатанистам.
 */
public class VoodooItem extends Item {

    public VoodooItem() {
        super(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.RARE)
            .m_41486_());  // Не сгорает в огне и лаве
    }

    // ─── ПКМ ────────────────────────────────────────────────────────────

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // The doll stack is fetched once and returned in every result.
        ItemStack stack = player.m_21120_(hand);

        // Только для Сатанистов
        if (SatanPactChecker.blockDarkItem(player))
            return InteractionResultHolder.m_19100_(stack);

        if (!isBound(stack)) {
            // Не привязана — предупреждение
            player.m_5661_(Component.m_237115_("message.the_faith.voodoo_not_bound"), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        if (world.m_5776_())
            return InteractionResultHolder.m_19090_(stack);

        // Past the client check the level is a server level, so the cast holds.
        ServerLevel sl = (ServerLevel) world;
        String targetName = getTarget(stack);
        // The lookup runs over every player on the server, not only those in this dimension.
        ServerPlayer target = findPlayer(sl, targetName);

        if (target == null) {
            player.m_5661_(Component.m_237115_("message.the_faith.voodoo_target_offline"), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        // Shift+ПКМ с кровью в левой руке = исцеление
        if (player.m_6144_()) {
            // If the doll itself is used from the off hand, the off-hand item is the doll, so
            // healing always asks for blood.
            ItemStack offhand = player.m_21120_(InteractionHand.OFF_HAND);
            if (offhand.m_41720_() == ElleDorModItems.BLOOD_BOTTLE.get()) {
                // One blood bottle is taken each time, even in creative mode.
                offhand.m_41774_(1);  // уходит кровь
                // Исцеление цели
                target.m_21153_(target.m_21233_());
                target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 1, false, true));
                sl.m_8767_(ParticleTypes.f_123767_,
                    target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                    40, 0.5, 0.8, 0.5, 0.1);
                target.m_213846_(Component.m_237115_("message.the_faith.voodoo_healed"));
                player.m_5661_(Component.m_237110_("message.the_faith.voodoo_heal_done", targetName), true);
            } else {
                player.m_5661_(Component.m_237115_("message.the_faith.voodoo_need_blood"), true);
            }
            // Sneak-use returns success whether or not the heal happened, so a missing bottle
            // still counts as an action.
            return InteractionResultHolder.m_19090_(stack);
        }

        // A plain use of a bound doll with an online target does nothing and passes.
        return InteractionResultHolder.m_19098_(stack);
    }

    // ─── Эффекты на земле ───────────────────────────────────────────────

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // Every branch returns false, which lets the dropped item's normal update carry on; the
        // doll's effects run on top of it each tick.
        if (entity.m_9236_().m_5776_()) return false;
        if (!isBound(stack)) return false;

        ServerLevel world = (ServerLevel) entity.m_9236_();
        String targetName = getTarget(stack);
        ServerPlayer target = findPlayer(world, targetName);
        // An unbound doll or an offline target leaves the item inert.
        if (target == null) return false;

        // The branches are checked in the order fire, water, the block at the item, then the block
        // below. Each one returns, so only one effect applies per tick, and a doll that counts as
        // both burning and in water is treated as fire.
        BlockPos pos = entity.m_20183_();
        Block blockAt = world.m_8055_(pos).m_60734_();
        Block blockBelow = world.m_8055_(pos.m_7495_()).m_60734_();

        // Огонь → цель горит
        if (isInFire(entity, world)) {
            // Both calls leave the burn time at 40 ticks, so the target keeps burning for two
            // seconds after the doll leaves the fire.
            target.m_20254_(2);  // 2 сек огня
            target.m_7311_(40);  // 40 тиков горения
            // Сообщение и частицы раз в секунду
            if (world.m_46467_() % 20 == 0) {
                target.m_5661_(Component.m_237115_("message.the_faith.voodoo_burning"), true);
                world.m_8767_(ParticleTypes.f_123744_,
                    target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                    10, 0.3, 0.5, 0.3, 0.05);
            }
            return false;
        }

        // Вода → цель теряет воздух + урон
        if (isInWater(entity, world)) {
            int currentAir = target.m_20146_();
            // Air drops by 10 per tick, floored at -20. For example, 300 air reaches 0 after 30
            // ticks. After that, 2 damage is dealt every tick, landing once in 10 ticks as the game
            // shields a player after a hit.
            target.m_20301_(Math.max(-20, currentAir - 10));
            if (currentAir <= 0)
                target.m_6469_(world.m_269111_().m_269063_(), 2.0f);
            if (world.m_46467_() % 20 == 0) {
                target.m_5661_(Component.m_237115_("message.the_faith.voodoo_drowning"), true);
                world.m_8767_(ParticleTypes.f_123795_,
                    target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                    8, 0.3, 0.4, 0.3, 0.05);
            }
            return false;
        }

        // Паутина → замедление цели
        if (blockAt == Blocks.f_50033_) {
            if (world.m_46467_() % 20 == 0) {
                // Amplifier 3 for 60 ticks, reapplied every second, keeps the effect running
                // without gaps for as long as the doll stays there.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3, false, true));
                target.m_5661_(Component.m_237115_("message.the_faith.voodoo_web"), true);
                world.m_8767_(ParticleTypes.f_123759_,
                    target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                    8, 0.3, 0.4, 0.3, 0.02);
            }
            return false;
        }

        // Лёд внизу → холод и замедление
        if (blockBelow == Blocks.f_50126_ || blockBelow == Blocks.f_50354_
                || blockBelow == Blocks.f_50568_ || blockBelow == Blocks.f_50449_) {
            // Any of four block types directly below the doll triggers this branch. Both effects,
            // at amplifier 1 for 60 ticks, are renewed each second.
            if (world.m_46467_() % 20 == 0) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 1, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, true));
                // "Замерзание" — наращиваем freeze ticks до предела. The game thaws 40 a second
                // outside powder snow, so adding 60 a second builds up 20 a second.
                target.m_146917_(Math.min(target.m_146888_() + 60, target.m_146891_()));
                target.m_5661_(Component.m_237115_("message.the_faith.voodoo_frozen"), true);
                world.m_8767_(ParticleTypes.f_175821_,
                    target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                    15, 0.4, 0.5, 0.4, 0.02);
            }
            return false;
        }

        // Восстановление воздуха вне воды, пока цель сама не под водой
        int curAir = target.m_20146_();
        // Air comes back at 4 per tick whenever no trap applies and the target is not under water
        // themselves. From the floor of -20, a full 300 returns after 80 ticks.
        int maxAir = target.m_6062_();
        if (curAir < maxAir && !target.m_5842_())
            target.m_20301_(Math.min(maxAir, curAir + 4));

        return false;
    }

    // ─── Хелперы ────────────────────────────────────────────────────────

    private static boolean isInFire(ItemEntity entity, ServerLevel world) {
        // Fire counts if the item's block or the one above is either of the first two listed
        // blocks, if the item's block is the third listed block, or if the item itself is burning
        // or in lava.
        BlockPos pos = entity.m_20183_();
        Block blockAt = world.m_8055_(pos).m_60734_();
        Block blockAbove = world.m_8055_(pos.m_7494_()).m_60734_();
        return blockAt == Blocks.f_50083_ || blockAt == Blocks.f_50084_
            || blockAt == Blocks.f_49991_ || blockAbove == Blocks.f_50083_
            || blockAbove == Blocks.f_50084_ || entity.m_6060_() || entity.m_20077_();
    }

    private static boolean isInWater(ItemEntity entity, ServerLevel world) {
        BlockPos pos = entity.m_20183_();
        Block blockAt = world.m_8055_(pos).m_60734_();
        // Water counts if the item's block is the listed block or the item is in or under water.
        return blockAt == Blocks.f_49990_ || entity.m_5842_() || entity.m_20069_();
    }

    /** Проверить что кукла привязана к игроку (имя из наковальни) */
    public static boolean isBound(ItemStack stack) {
        // A stack that has data but lacks the voodoo_target key counts as unbound, so dolls that
        // were never bound do nothing.
        return stack.m_41782_() && stack.m_41783_().m_128441_("voodoo_target");
    }

    public static String getTarget(ItemStack stack) {
        // Unbound stacks yield an empty name; the callers here test isBound first, so that name is
        // never looked up.
        if (!isBound(stack)) return "";
        return stack.m_41783_().m_128461_("voodoo_target");
    }

    public static void bindTarget(ItemStack stack, String playerName) {
        CompoundTag nbt = stack.m_41784_();
        // The name is stored lowercased so that findPlayer's lowercased comparison makes matching
        // case-insensitive. The display name keeps the original casing and is set to non-italic.
        nbt.m_128359_("voodoo_target", playerName.toLowerCase());
        stack.m_41714_(Component.m_237113_("§4☩ " + playerName + " §8[Кукла]")
            .m_130938_(s -> s.m_131155_(false)));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The glint marks dolls that are bound.
        return isBound(stack);  // Блестит когда привязана
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        if (isBound(stack)) {
            // The target shown is the stored lowercased name, not the player's real casing.
            list.add(Component.m_237113_("§8Цель: §4" + getTarget(stack)));
            list.add(Component.m_237113_("§8— Брось в §fводу §8→ утопление"));
            list.add(Component.m_237113_("§8— Брось в §cогонь §8→ горение цели"));
            list.add(Component.m_237113_("§8— Взорви §8→ взрыв у цели"));
            list.add(Component.m_237113_("§8— Брось в §fпаутину §8→ замедление"));
            list.add(Component.m_237113_("§8— Положи на §bлёд §8→ слабость и холод"));
            list.add(Component.m_237113_("§8— §fShift+ПКМ §8+ §4кровь §8→ исцеление"));
        } else {
            list.add(Component.m_237113_("§8Переименуй на наковальне — укажи ник игрока"));
            list.add(Component.m_237113_("§8Только для Сатанистов"));
        }
    }

    public static ServerPlayer findPlayer(ServerLevel world, String nameLower) {
        // Walks every connected player and returns the first whose lowercased name equals the
        // argument, or null if none matches. The argument must already be lowercase to match.
        for (ServerPlayer sp : world.m_7654_().m_6846_().m_11314_()) {
            if (sp.m_7755_().getString().toLowerCase().equals(nameLower))
                return sp;
        }
        return null;
    }
}
