/*
 * A rare single item with 250 durability that always glints and shows three fixed tooltip lines;
 * it defines no use or hit behaviour beyond the base item.
 */
package elledor.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RitualKnifeItem extends Item {
    public RitualKnifeItem() {
        super(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.RARE)
            .m_41499_(250));
    }

    @Override
    public boolean m_5812_(ItemStack itemstack) {
        // Returning true shows the glint whether or not the stack carries any data.
        return true;
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        // The tooltip text is literal rather than translated, with colour codes embedded in the
        // strings.
        list.add(Component.m_237113_("§8Урон: §43-4 HP"));
        list.add(Component.m_237113_("§8Убей игрока — получи весь его опыт"));
        list.add(Component.m_237113_("§8Только для Сатанистов"));
    }
}
