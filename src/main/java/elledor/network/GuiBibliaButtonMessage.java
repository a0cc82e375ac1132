/*
 * Handles Bible screen button presses on the server. The handler takes the sending player and, if
 * there is one, passes the button number and block coordinates to handleButtonAction. That method
 * checks a per-action cooldown stored in the player's capability variables, stamps and syncs the
 * new time, then runs the matching procedure. Buttons 0 to 3 each map to one procedure, and any
 * other number does nothing.
 */
package elledor.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import elledor.ElleDorMod;
import elledor.procedures.BibliaBlessingProcedure;
import elledor.procedures.BibliaHealingProcedure;
import elledor.procedures.BibliaPowerProcedure;
import elledor.procedures.BibliaZombieHealProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GuiBibliaButtonMessage {
	/**
	 * Shared by all four buttons. The remaining time shown to the player is the leftover ticks
	 * divided by 20.
	 */
	private static final long COOLDOWN_TICKS = 300L; // 15 секунд
	/**
	 * buttonID selects the action, and x, y, z are the block position handed to the procedures.
	 * All four travel as ints in this order.
	 */
	private final int buttonID, x, y, z;

	public GuiBibliaButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public GuiBibliaButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(GuiBibliaButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(GuiBibliaButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			// Nothing runs if the packet has no sending player.
			if (entity == null)
				return;
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Both early returns happen before any cooldown is read or written, so a rejected press
		// leaves no trace.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (world.m_5776_())
			return;

		// Получаем текущие переменные игрока для проверки КД
		final ElleDorModVariables.PlayerVariables vars = entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ElleDorModVariables.PlayerVariables());
		// vars is a snapshot read once. If the capability is absent, it is a fresh default object,
		// the later ifPresent writes are skipped, and the procedure still runs.
		final long currentTime = world.m_46467_();
		if (buttonID == 0) {
			// Example: last heal at 1000, now 1100. Since 100 < 300, remaining is (300 - 100) / 20
			// = 10 seconds. Integer division rounds down, so less than a second left shows 0.
			if (currentTime - (long) vars.biblia_cd_heal < COOLDOWN_TICKS) {
				long remaining = (COOLDOWN_TICKS - (currentTime - (long) vars.biblia_cd_heal)) / 20;
				entity.m_5661_(Component.m_237113_("§c✝ Исцеление восстанавливается: §f" + remaining + " сек"),
						true);
				return;
			}
			// The cooldown is stamped and synced to the client before the effect runs.
			entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.biblia_cd_heal = currentTime;
				variables.syncPlayerVariables(entity);
			});
			BibliaHealingProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			if (currentTime - (long) vars.biblia_cd_power < COOLDOWN_TICKS) {
				long remaining = (COOLDOWN_TICKS - (currentTime - (long) vars.biblia_cd_power)) / 20;
				entity.m_5661_(Component.m_237113_("§c✝ Усиление восстанавливается: §f" + remaining + " сек"),
						true);
				return;
			}
			entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.biblia_cd_power = currentTime;
				variables.syncPlayerVariables(entity);
			});
			BibliaPowerProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			if (currentTime - (long) vars.biblia_cd_blessing < COOLDOWN_TICKS) {
				long remaining = (COOLDOWN_TICKS - (currentTime - (long) vars.biblia_cd_blessing)) / 20;
				entity.m_5661_(Component.m_237113_("§c✝ Благословение восстанавливается: §f" + remaining + " сек"),
						true);
				return;
			}
			entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.biblia_cd_blessing = currentTime;
				variables.syncPlayerVariables(entity);
			});
			BibliaBlessingProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			// Button 3 checks and stamps the same biblia_cd_heal as button 0, so using either one
			// starts the cooldown for both.
			if (currentTime - (long) vars.biblia_cd_heal < COOLDOWN_TICKS) {
				long remaining = (COOLDOWN_TICKS - (currentTime - (long) vars.biblia_cd_heal)) / 20;
				entity.m_5661_(Component.m_237113_("§c✝ Исцеление жителей восстанавливается: §f" + remaining + " сек"),
						true);
				return;
			}
			entity.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.biblia_cd_heal = currentTime;
				variables.syncPlayerVariables(entity);
			});
			BibliaZombieHealProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ElleDorMod.addNetworkMessage(GuiBibliaButtonMessage.class, GuiBibliaButtonMessage::buffer,
				GuiBibliaButtonMessage::new, GuiBibliaButtonMessage::handler);
	}
}
