/*
 * Checks that the player variables survive relogging and respawning, and that server changes reach
 * the client only through syncPlayerVariables. It then checks that the overlay draws the bar of
 * the player's faction. The all helper turns the eight variables into one string so a whole
 * snapshot is compared at once, and drawn renders the HUD and keeps each blitted texture's file
 * name.
 */
package elledor;

import static elledor.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

import elledor.network.ElleDorModVariables.PlayerVariables;
import standin.Client;
import standin.Host;

public class VariablesTest {
	/** The variables last through logout/login and death, and syncs reach the client player's copy. */
	@Test
	void variablesAreSavedClonedAndSynced() {
		ServerPlayer player = world("Saved");
		PlayerVariables v = vars(player);
		// Every field gets a distinct value, so a swapped or dropped field changes the snapshot.
		pact(player, 42);
		v.biblia_mana = 35;
		v.biblia_cd_heal = 1;
		v.biblia_cd_power = 2;
		v.biblia_cd_blessing = 3;
		v.biblia_cd_pray = 4;
		v.gaid = 5;
		String all = all(v);
		Host.logout(player);
		player = Host.login("Saved");
		assertEquals(all, all(vars(player)));
		assertEquals(all, all(vars(Minecraft.m_91087_().f_91074_)));
		vars(player).gaid = 6;
		all = all(vars(player));
		player = Host.respawn(player);
		assertEquals(all, all(vars(player)));
		assertEquals(all, all(vars(Minecraft.m_91087_().f_91074_)));
		// The server copy now holds 80, but the client keeps 35 until the explicit sync.
		vars(player).biblia_mana = 80;
		assertEquals(35, vars(Minecraft.m_91087_().f_91074_).biblia_mana);
		vars(player).syncPlayerVariables(player);
		assertEquals(80, vars(Minecraft.m_91087_().f_91074_).biblia_mana);
	}

	/** The overlay draws the bible bar without a pact and the satan bar with one, one icon per 10 mana. */
	@Test
	void overlayShowsTheBarOfTheFaction() {
		ServerPlayer player = world("Bars");
		vars(player).biblia_mana = 35;
		vars(player).syncPlayerVariables(player);
		// 35 mana gives 3 icons, with the remainder dropped; a pact with 50 satan mana gives 5
		// satan icons.
		assertEquals(List.of("mana_bar", "mana_icon", "mana_icon", "mana_icon"), drawn());
		pact(player, 50);
		vars(player).syncPlayerVariables(player);
		assertEquals(List.of("satan_mana_bar", "satan_mana_icon", "satan_mana_icon", "satan_mana_icon", "satan_mana_icon", "satan_mana_icon"), drawn());
	}

	private static List<String> drawn() {
		return Client.renderGui().draws.stream().filter(GuiGraphics.Blit.class::isInstance)
				.map(d -> ((GuiGraphics.Blit) d).texture().m_135815_().replaceAll(".*/|\\.png", "")).toList();
	}

	private static String all(PlayerVariables v) {
		return List.of(v.biblia_mana, v.satan_mana, v.biblia_cd_heal, v.biblia_cd_power, v.biblia_cd_blessing, v.biblia_cd_pray, v.gaid, v.satan_pact).toString();
	}
}
