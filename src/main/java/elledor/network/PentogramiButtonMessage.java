package elledor.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import elledor.ElleDorMod;
import elledor.procedures.SetPentagrammaBlagosloveniyaProcedure;
import elledor.procedures.SetPentagrammaZhelaniyaProcedure;
import elledor.procedures.SetPentorgammaHochProcedure;
import elledor.procedures.SetPentorgammaSatanaProcedure;
import elledor.procedures.SetPentorgammaSvoiProcedure;

/**
 * Buttons of the pentagram screen: 0 to 4 draw the night, own ones, Satan, wish and blessing
 * pentagram at the menu's position, then the screen closes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PentogramiButtonMessage {
	private final int buttonID, x, y, z;

	public PentogramiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public PentogramiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(PentogramiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(PentogramiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity == null)
				return;
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (world.m_5776_())
			return;
		if (buttonID == 0) {
			SetPentorgammaHochProcedure.execute(world, x, y, z);
		}
		if (buttonID == 1) {
			SetPentorgammaSvoiProcedure.execute(world, x, y, z);
		}
		if (buttonID == 2) {
			SetPentorgammaSatanaProcedure.execute(world, x, y, z);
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

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ElleDorMod.addNetworkMessage(PentogramiButtonMessage.class, PentogramiButtonMessage::buffer, PentogramiButtonMessage::new, PentogramiButtonMessage::handler);
	}
}
