package elledor.events;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.block.BlessingData;

@Mod.EventBusSubscriber
public class BlessingDeathEvent {

    /**
     * Highest priority so the death is cancelled before other listeners treat it as final.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Blessing data lives only on the server; client-side levels are skipped before the
        // ServerLevel cast.
        if (player.m_9236_().m_5776_()) return;

        ServerLevel world = (ServerLevel) player.m_9236_();
        BlessingData data = BlessingData.get(world);

        // Only blessed players are saved; the blessing is removed below, so it rescues a player
        // once.
        if (!data.isBlessed(player.m_20148_())) return;

        // Отменяем смерть
        event.setCanceled(true);

        // Оставляем 2 единицы здоровья
        player.m_21153_(2.0F);

        // Снимаем благословение
        data.removeBlessing(player.m_20148_());

        // Телепорт в Ад
        ServerLevel nether = player.m_20194_().m_129880_(Level.f_46429_);
        // If the nether is not loaded the player is still saved, only without the teleport.
        if (nether != null) {
            // Overworld to nether scale is 8:1, e.g. x=800 maps to 100; a death in the nether keeps
            // its spot. The cast truncates toward zero, so -7.5 becomes -7.
            double scale = world == nether ? 1.0 : 8.0;
            double netherX = player.m_20185_() / scale;
            double netherZ = player.m_20189_() / scale;
            BlockPos targetPos = findSafePos(nether, (int)netherX, (int)netherZ);

            // Adding 0.5 centres the player on the block.
            player.m_8999_(nether, targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5,
                    player.m_146908_(), player.m_146909_());
        }

        // Эффекты там, где игрок теперь
        ((ServerLevel) player.m_9236_()).m_8767_(ParticleTypes.f_123767_,
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                80, 0.5, 1.0, 0.5, 0.15);

        // Сообщение
        player.m_213846_(Component.m_237113_("§4§l☩ §8Сатана спас тебя от смерти. Добро пожаловать в §4Ад§8."));
    }

    /**
     * Ищет безопасную точку с твёрдой землёй под ногами
     */
    private static BlockPos findSafePos(ServerLevel nether, int x, int z) {
        // Ищем вниз от сводов (Y=115) до Y=5
        for (int y = 115; y > 5; y--) {
            // Scans top-down, so the highest safe spot in the column wins.
            BlockPos pos = new BlockPos(x, y, z);
            if (isSafe(nether, pos)) {
                return pos;
            }
        }

        // Если не нашли в основном спавне — ищем в радиусе 10 блоков
        for (int dx = -10; dx <= 10; dx++) {
            for (int dz = -10; dz <= 10; dz++) {
                for (int y = 115; y > 5; y--) {
                    BlockPos pos = new BlockPos(x + dx, y, z + dz);
                    if (isSafe(nether, pos)) {
                        return pos;
                    }
                }
            }
        }

        // Если всё плохо — спавним на стандартной высоте (Y=64) и ставим блоки
        BlockPos safePos = new BlockPos(x, 64, z);
        nether.m_7731_(safePos.m_7495_(), Blocks.f_50134_.m_49966_(), 3); // незерак
        nether.m_7731_(safePos, Blocks.f_50016_.m_49966_(), 3);            // воздух
        nether.m_7731_(safePos.m_7494_(), Blocks.f_50016_.m_49966_(), 3);    // воздух
        return safePos;
    }

    /**
     * Проверяет, безопасно ли стоять на позиции pos
     * Условия:
     * 1. Позиция — воздух
     * 2. Над ней воздух (высота 2 блока)
     * 3. Под ней — твёрдый блок, не лава и не огонь
     */
    private static boolean isSafe(ServerLevel nether, BlockPos pos) {
        BlockState stateHere = nether.m_8055_(pos);
        BlockState stateAbove = nether.m_8055_(pos.m_7494_());
        BlockState stateBelow = nether.m_8055_(pos.m_7495_());

        // 1. Место для ног — воздух
        if (!stateHere.m_60795_()) return false;

        // 2. Над головой — воздух
        if (!stateAbove.m_60795_()) return false;

        // 3. Под ногами — твёрдый блок
        if (stateBelow.m_60795_()) return false;
        // Any non-air block counts as solid ground here, so blocks without collision can still
        // pass.
        if (stateBelow.m_60734_() == Blocks.f_49991_) return false; // лава
        if (stateBelow.m_60734_() == Blocks.f_50083_) return false; // огонь
        if (stateBelow.m_60734_() == Blocks.f_50084_) return false; // огонь душ

        // 4. Позицию не должны занимать опасные блоки
        if (stateHere.m_60734_() == Blocks.f_49991_) return false;
        if (stateHere.m_60734_() == Blocks.f_50083_) return false;
        if (stateHere.m_60734_() == Blocks.f_50084_) return false;

        return true;
    }
}
