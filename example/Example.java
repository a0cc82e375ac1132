// The example: a player prays with the prayer key, opens the bible and presses its first button (heal); what the player is told is printed.
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import elledor.init.ElleDorModItems;
import elledor.init.ElleDorModKeyMappings;
import standin.Client;
import standin.Host;

public class Example {
	public static void main(String[] args) {
		Host.start();
		ServerPlayer player = Host.login("Elledor");
		// A new world: the prayer and the bible's buttons are on cooldown for their first 20 seconds.
		Host.tick(400);
		// Health is set below full so that the heal shows in the printed value.
		player.setHealth(12.0F);

		Client.pressKey(ElleDorModKeyMappings.MOLITVA);

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ElleDorModItems.BIBLIA.get()));
		Host.useItem(player, InteractionHand.MAIN_HAND);
		Screen screen = Minecraft.m_91087_().f_91080_;
		System.out.println("Screen open: " + screen.getClass().getSimpleName());
		// This takes the first image button on the screen, and orElseThrow ends the example if the
		// screen has none.
		screen.renderables.stream().filter(ImageButton.class::isInstance).map(ImageButton.class::cast).findFirst().orElseThrow().onPress();
		System.out.println("Health after the heal: " + player.getHealth());
	}
}
