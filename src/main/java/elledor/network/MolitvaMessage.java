/*
 * Lets a client ask the server to run the prayer action for the sending player. The packet holds
 * two ints, and pressAction acts only on type 0. For that type it checks a 400-tick cooldown
 * stored in the player's capability variables, stamps and syncs the new time, then runs the prayer
 * procedure at the player's own position.
 */
package elledor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import elledor.ElleDorMod;
import elledor.procedures.BibliaPrayProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MolitvaMessage {
	/**
	 * At the divide-by-20 used for the message, 400 ticks is 20 seconds.
	 */
	private static final long COOLDOWN_TICKS = 400L;
	int type, pressedms;

	public MolitvaMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public MolitvaMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	/**
	 * Writes type then pressedms, matching the read order of the decoding constructor.
	 */
	public static void buffer(MolitvaMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(MolitvaMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// The coordinates come from the player entity on the server, not from the packet.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		if (!world.m_46805_(entity.m_20183_()))
			return;
		if (world.m_5776_())
			return;

		if (type == 0) {
			ElleDorModVariables.PlayerVariables vars = entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ElleDorModVariables.PlayerVariables());
			long currentTime = world.m_46467_();

			// Example: prayed at 2000, now 2150. Since 150 < 400, remaining is (400 - 150) / 20 =
			// 12 seconds, with 12.5 rounded down.
			if (currentTime - vars.biblia_cd_pray < COOLDOWN_TICKS) {
				long remaining = (COOLDOWN_TICKS - (currentTime - (long) vars.biblia_cd_pray)) / 20;
				entity.m_5661_(Component.m_237113_("§7✝ Молитва возможна через: §f" + remaining + " сек"), true);
				return;
			}

			// The time is stored and synced before the procedure runs, so the cooldown starts with
			// this press.
			entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.biblia_cd_pray = currentTime;
				variables.syncPlayerVariables(entity);
			});

			BibliaPrayProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ElleDorMod.addNetworkMessage(MolitvaMessage.class, MolitvaMessage::buffer, MolitvaMessage::new,
				MolitvaMessage::handler);
	}
}
