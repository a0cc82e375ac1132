package elledor;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import elledor.network.ElleDorModVariables;
import standin.Host;

/**
 * What the tests share: a new world with a player, the player's variables, what it was told, and the open screen.
 */
public class TestSupport {
	/** A new world with the client's player logged in, past the first 20 seconds of cooldowns. */
	public static ServerPlayer world(String name) {
		Host.start();
		ServerPlayer player = Host.login(name);
		// 400 ticks at 20 per second are the 20 seconds named above.
		Host.tick(400);
		return player;
	}

	public static ElleDorModVariables.PlayerVariables vars(net.minecraft.world.entity.player.Player player) {
		// Null when the player has no variables, and callers then fail with NullPointerException
		// on the field access.
		return player.getCapability(ElleDorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	public static void pact(ServerPlayer player, double satanMana) {
		vars(player).satan_pact = true;
		vars(player).satan_mana = satanMana;
	}

	public static ItemStack hold(ServerPlayer player, ItemLike item, int count) {
		ItemStack stack = new ItemStack(item, count);
		// Replaces whatever was in the main hand.
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/** Every text the player was told, in order. */
	public static List<String> told(ServerPlayer player) {
		// Matched by name, so messages sent under the same name before a relogin are included.
		return Host.messages().stream().filter(m -> m.player().equals(player.m_36316_().getName())).map(Host.Message::text).toList();
	}

	public static String lastTold(ServerPlayer player) {
		List<String> told = told(player);
		// Null when the player was told nothing.
		return told.isEmpty() ? null : told.get(told.size() - 1);
	}

	public static Screen screen() {
		// Null when no screen is open.
		return Minecraft.m_91087_().f_91080_;
	}

	/** Presses the n-th image button of the open screen, as a click on it would. */
	public static void press(int n) {
		// n counts only image buttons, in the order they were added. Too few buttons throws
		// IndexOutOfBoundsException. onPress runs directly, so the mouse position is never
		// checked.
		screen().renderables.stream().filter(ImageButton.class::isInstance).map(ImageButton.class::cast).toList().get(n).onPress();
	}
}
