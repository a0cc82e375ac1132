/*
 * The first page of the satanic bible sends its presses as this message: a button id and the
 * screen's block position. Decoding goes through the buffer constructor, handle delegates to
 * handleButtonAction, and common setup registers the encoder, decoder and handler with
 * ElleDorMod.addNetworkMessage.
 */
package elledor.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import elledor.ElleDorMod;
import elledor.procedures.NextSatanaBibleProcedure;

/**
 * Button of page 1 of the satanic bible: 0 (the "next" arrow) opens page 2.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GuiBibliaSataniButtonMessage extends ButtonMessage {
	public GuiBibliaSataniButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public GuiBibliaSataniButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// The press is dropped whenever acts returns false for the player's level and the
		// message's position.
		if (!acts(world, x, y, z))
			return;
		// Other ids fall through with no effect; NextSatanaBibleProcedure gets the player to
		// switch pages for.
		if (buttonID == 0) {
			NextSatanaBibleProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ElleDorMod.addNetworkMessage(GuiBibliaSataniButtonMessage.class, ButtonMessage::buffer, GuiBibliaSataniButtonMessage::new, ButtonMessage::handler);
	}
}
