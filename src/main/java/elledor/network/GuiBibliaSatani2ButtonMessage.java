/*
 * Presses on the second page of the satanic bible arrive here as a button id plus a block
 * position. The buffer constructor rebuilds the message, handle passes its fields to
 * handleButtonAction, and registerMessage hands the encoder, decoder and ButtonMessage::handler to
 * ElleDorMod.addNetworkMessage during common setup.
 */
package elledor.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import elledor.ElleDorMod;
import elledor.procedures.BackSatanaBibleProcedure;

/**
 * Button of page 2 of the satanic bible: 0 (the "back" arrow) opens page 1 again.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GuiBibliaSatani2ButtonMessage extends ButtonMessage {
	public GuiBibliaSatani2ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public GuiBibliaSatani2ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// A false result from acts for this level and position ends the press before any page
		// changes.
		if (!acts(world, x, y, z))
			return;
		// Only id 0 has an action; BackSatanaBibleProcedure receives the position and the player.
		if (buttonID == 0) {
			BackSatanaBibleProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ElleDorMod.addNetworkMessage(GuiBibliaSatani2ButtonMessage.class, ButtonMessage::buffer, GuiBibliaSatani2ButtonMessage::new, ButtonMessage::handler);
	}
}
