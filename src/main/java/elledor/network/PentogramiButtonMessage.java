package elledor.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import elledor.ElleDorMod;
import elledor.procedures.SetPentagrammaBlagosloveniyaProcedure;
import elledor.procedures.SetPentagrammaNochProcedure;
import elledor.procedures.SetPentagrammaSatanaProcedure;
import elledor.procedures.SetPentagrammaSvoiProcedure;
import elledor.procedures.SetPentagrammaZhelaniyaProcedure;

/**
 * Buttons of the pentagram screen: 0 to 4 draw the night, own ones, Satan, wish and blessing
 * pentagram at the menu's position, then the screen closes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PentogramiButtonMessage extends ButtonMessage {
	public PentogramiButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public PentogramiButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * IDs 0 to 4 each draw one pentagram at x, y, z, and none of these procedures takes the
	 * player. An ID outside 0 to 4 draws nothing but still closes the screen.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// A rejected position returns before the close below, so the screen stays open.
		if (!acts(world, x, y, z))
			return;
		if (buttonID == 0) {
			SetPentagrammaNochProcedure.execute(world, x, y, z);
		}
		if (buttonID == 1) {
			SetPentagrammaSvoiProcedure.execute(world, x, y, z);
		}
		if (buttonID == 2) {
			SetPentagrammaSatanaProcedure.execute(world, x, y, z);
		}
		if (buttonID == 3) {
			SetPentagrammaZhelaniyaProcedure.execute(world, x, y, z);
		}
		if (buttonID == 4) {
			SetPentagrammaBlagosloveniyaProcedure.execute(world, x, y, z);
		}
		// One pentagram per chalk screen: close it on the server (which closes the client's too)
		entity.m_6915_();
	}

	/**
	 * Registered in common setup, which runs on both sides.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ElleDorMod.addNetworkMessage(PentogramiButtonMessage.class, ButtonMessage::buffer, PentogramiButtonMessage::new, ButtonMessage::handler);
	}
}
