/*
 * Runs, for a player on the server, a channelled effect while the item is in use. It finds the
 * monster the player is looking at within RANGE blocks, sets it burning, and hurts it on a
 * timeLeft schedule. It also drains biblia_mana on a second schedule and syncs the new value to
 * the client. Flame particles appear around the target every third game tick. Nothing happens
 * without a target, and at zero mana only a throttled action-bar warning is shown.
 */
package elledor.procedures;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import elledor.network.ElleDorModVariables;

public class KrestUseProcedure {

    /**
     * Length of the look ray and half-width of the cube searched for candidates, in blocks.
     */
    private static final double RANGE = 5.0;
    /**
     * Mana drops by MANA_DRAIN_AMOUNT whenever timeLeft is a multiple of this; fire damage uses
     * DAMAGE_INTERVAL the same way.
     */
    private static final int MANA_DRAIN_INTERVAL = 10;
    private static final int MANA_DRAIN_AMOUNT = 2;
    private static final int FIRE_SECONDS = 10;
    private static final float FIRE_DAMAGE = 4.0f;
    private static final int DAMAGE_INTERVAL = 20;

    public static void execute(Level world, double x, double y, double z, Entity entity, ItemStack itemstack, int timeLeft) {
        if (world.isClientSide()) return;

        if (!(entity instanceof Player player)) return;

        var vars = player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new ElleDorModVariables.PlayerVariables());
        // The cast drops any fraction, so a stored 0.5 counts as 0 and takes the no-mana branch.
        int mana = (int) vars.biblia_mana;

        LivingEntity target = getTargetMonster(world, player);
        if (target == null) return;

        // Mana is checked only after a target is found, and the game-time test limits the warning
        // to one message every 20 ticks.
        if (mana <= 0) {
            if (world.getGameTime() % 20L == 0L) {
                player.displayClientMessage(
                        Component.translatable("message.the_faith.krest_no_mana"),
                        true
                );
            }
            return;
        }

        target.setSecondsOnFire(FIRE_SECONDS);
        // Keeps at least FIRE_SECONDS * 20 = 200 ticks of burning without shortening a longer burn
        // already on the target.
        target.setRemainingFireTicks(Math.max(target.getRemainingFireTicks(), FIRE_SECONDS * 20));

        if (timeLeft % DAMAGE_INTERVAL == 0) {
            target.hurt(world.damageSources().onFire(), FIRE_DAMAGE);
        }

        if (timeLeft % MANA_DRAIN_INTERVAL == 0) {
            // Clamped at zero: with mana 1 the result is max(0, 1 - 2) = 0, never negative.
            int newMana = Math.max(0, mana - MANA_DRAIN_AMOUNT);

            // If the capability is absent the write and sync are skipped, though the message below
            // still shows newMana.
            player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(v -> {
                        v.biblia_mana = newMana;
                        v.syncPlayerVariables(player);
                    });

            player.displayClientMessage(
                    Component.translatable("message.the_faith.krest_mana_drain", newMana),
                    true
            );
        }

        // Particles follow game time, not timeLeft, so they appear every third tick regardless of
        // the damage and drain schedule.
        if (world instanceof ServerLevel sl && world.getGameTime() % 3L == 0L) {
            sl.sendParticles(
                    ParticleTypes.FLAME,
                    target.getX(),
                    target.getY() + target.getBbHeight() / 2.0,
                    target.getZ(),
                    4,
                    0.25, 0.35, 0.25,
                    0.02
            );

            sl.sendParticles(
                    ParticleTypes.SMALL_FLAME,
                    target.getX(),
                    target.getY() + 0.1,
                    target.getZ(),
                    2,
                    0.2, 0.1, 0.2,
                    0.01
            );
        }
    }

    // Nearest living monster whose slightly enlarged hitbox is crossed by the player's line of sight within RANGE
    private static LivingEntity getTargetMonster(Level world, Player player) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getLookAngle();
        Vec3 endPos = eyePos.add(lookVec.scale(RANGE));

        // The cube around the eyes only narrows the search; the ray test below decides which
        // candidate is targeted.
        List<LivingEntity> candidates = world.getEntitiesOfClass(
                LivingEntity.class,
                new AABB(
                        eyePos.x - RANGE,
                        eyePos.y - RANGE,
                        eyePos.z - RANGE,
                        eyePos.x + RANGE,
                        eyePos.y + RANGE,
                        eyePos.z + RANGE
                ),
                e -> e != player
                        && e.isAlive()
                        && e instanceof Monster
        );

        LivingEntity closest = null;
        double closestDist = Double.MAX_VALUE;

        for (LivingEntity candidate : candidates) {
            // Widens each box by 0.4 on every side, so a ray that passes just outside the real
            // hitbox still counts.
            AABB hitBox = candidate.getBoundingBox().inflate(0.4);
            Optional<Vec3> hit = hitBox.clip(eyePos, endPos);

            if (hit.isPresent()) {
                double dist = eyePos.distanceTo(hit.get());
                // Strict comparison keeps the earlier candidate on a tie; distance is measured to
                // the box entry point, not the monster's centre.
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = candidate;
                }
            }
        }

        return closest;
    }
}
