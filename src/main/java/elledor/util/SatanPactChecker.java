/*
 * Reads and changes the satan pact flag and satan mana kept in a player's capability, and sends
 * status messages to the player. The item gates build on hasPact. Spending and restoring mana both
 * read through getSatanMana, write the capability and then call syncPlayerVariables.
 */
package elledor.util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import elledor.network.ElleDorModVariables;

public class SatanPactChecker {

    // Проверка наличия пакта
    public static boolean hasPact(Player player) {
        // A player with no capability counts as having no pact.
        return player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(cap -> cap.satan_pact)
                .orElse(false);
    }

    // Блокирует светлые предметы при заключённом пакте
    public static boolean blockLightItem(Player player) {
        // A true result tells the caller the light item is blocked, and the message has already
        // been sent.
        if (hasPact(player)) {
            player.m_5661_(Component.m_237115_("message.the_faith.block_light_item"), true);
            return true;
        }
        return false;
    }

    // Блокирует тёмные предметы без пакта
    public static boolean blockDarkItem(Player player) {
        if (!hasPact(player)) {
            player.m_5661_(Component.m_237115_("message.the_faith.block_dark_item"), true);
            return true;
        }
        return false;
    }

    // Получение текущей маны сатане
    public static int getSatanMana(Player player) {
        double mana = player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(cap -> cap.satan_mana)
                .orElse(0.0);
        // The cast drops the fraction, so 45.7 becomes 45.
        return (int) mana;
    }

    // Потратить ману сатане
    public static boolean spendSatanMana(Player player, int amount) {
        int current = getSatanMana(player);

        // The check uses the truncated mana, so 9.9 mana cannot pay a cost of 10.
        if (current < amount) {
            player.m_5661_(
                    Component.m_237110_("message.the_faith.satan_mana_not_enough", current, amount),
                    true
            );
            return false;
        }

        player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            // This stores the truncated value, so 45.7 minus 10 stores 35 and the fraction is
            // lost.
            vars.satan_mana = current - amount;
            vars.syncPlayerVariables(player);
        });

        return true;
    }

    // Восстановить ману сатане (максимум до 100)
    public static void restoreSatanMana(Player player, int amount) {
        player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            // The result is capped at 100, so 95 plus 10 stores 100; the fraction is dropped
            // before adding.
            vars.satan_mana = Math.min(100, (int) vars.satan_mana + amount);
            vars.syncPlayerVariables(player);
        });

        // Mana is read again after the write, so with no capability the status message shows 0.
        int newMana = getSatanMana(player);
        player.m_5661_(
                Component.m_237110_("message.the_faith.satan_mana_status", newMana),
                true
        );
    }
}
