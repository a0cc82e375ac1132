/*
 * Makes explosions trigger bound VOODOO dolls. After a blast detonates on the server, each bound
 * doll lying nearby as an item entity is matched to its named target player and removed. The
 * target is then hit by a second explosion plus 10 damage, particles and a message. That second
 * explosion fires Detonate again, so bound dolls lying near the target go through the same code in
 * turn.
 */
package elledor.events;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.init.ElleDorModItems;
import elledor.item.VoodooItem;

@Mod.EventBusSubscriber
public class VoodooExplosionEvent {

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        if (event.getLevel().m_5776_()) return;

        // The search box is ±5 on each axis, a cube rather than a sphere, so a doll in a corner
        // can be about 8.66 blocks from the blast (the square root of 75).
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            double x = event.getExplosion().getPosition().f_82479_;
            double y = event.getExplosion().getPosition().f_82480_;
            double z = event.getExplosion().getPosition().f_82481_;

            // Ищем все Voodoo в радиусе 5 блоков
            serverLevel.m_6443_(
                    ItemEntity.class,
                    new AABB(x - 5, y - 5, z - 5, x + 5, y + 5, z + 5),
                    e -> e.m_32055_().m_41720_() == ElleDorModItems.VOODOO.get() &&
                            VoodooItem.isBound(e.m_32055_())
            ).forEach(itemEntity -> {
                String targetName = VoodooItem.getTarget(itemEntity.m_32055_());
                ServerPlayer target = VoodooItem.findPlayer(serverLevel, targetName);
                // A doll whose target cannot be found stays in the world, so a later blast tries
                // it again.
                if (target == null) return;

                // The doll is used up, so the target's own blast does not find it again.
                itemEntity.m_146870_();
                // Взрываем игрока
                serverLevel.m_254849_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 3.0F, Level.ExplosionInteraction.NONE);
                target.m_6469_(serverLevel.m_269111_().m_269036_(null, null), 10.0F);

                // Частицы
                serverLevel.m_8767_(ParticleTypes.f_123812_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 5, 0.3, 0.3, 0.3, 0);

                target.m_213846_(Component.m_237115_("message.the_faith.voodoo_exploded"));
            });
        }
    }
}
