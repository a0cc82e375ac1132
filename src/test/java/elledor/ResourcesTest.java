/*
 * Opens each of the mod's five screens the way a player reaches them, and scans each one with
 * check. Three screens open by using a held item, the satanic bible's first button turns to its
 * second page, and chalk used on a block opens the pentagram screen. The class name of each opened
 * screen is collected, and the list is compared in order at the end.
 */
package elledor;

import static elledor.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.Test;

import elledor.init.ElleDorModItems;
import standin.Client;
import standin.Host;

public class ResourcesTest {
	/** Each of the five screens, opened as a player would, draws only found textures and translated texts. */
	@Test
	void screensFindTheirTexturesAndTranslations() {
		ServerPlayer player = world("Reader");
		List<String> opened = new ArrayList<>();
		hold(player, ElleDorModItems.BIBLIA.get(), 1);
		Host.useItem(player, InteractionHand.MAIN_HAND);
		opened.add(check());
		hold(player, ElleDorModItems.BIBLIASATONI.get(), 1);
		Host.useItem(player, InteractionHand.MAIN_HAND);
		opened.add(check());
		press(0);
		opened.add(check());
		hold(player, ElleDorModItems.DOGAVOR_SATANY.get(), 1);
		Host.useItem(player, InteractionHand.MAIN_HAND);
		opened.add(check());
		hold(player, ElleDorModItems.MEL.get(), 1);
		Host.useItemOn(player, InteractionHand.MAIN_HAND, player.m_20183_().m_7495_());
		opened.add(check());
		assertEquals(List.of("GuiBibliaScreen", "GuiBibliaSataniScreen", "GuiBibliaSatani2Screen", "DogovorScreen", "PentogramiScreen"), opened);
	}

	/** Renders the open screen with the mouse everywhere on it; returns its class name. */
	private static String check() {
		// Renders once per mouse position on an 8-pixel grid so that hover-only tooltips appear; a
		// 256 by 256 screen would take 32 × 32 = 1024 renders.
		int tooltips = 0;
		for (int x = 0; x < screen().width; x += 8)
			for (int y = 0; y < screen().height; y += 8)
				for (GuiGraphics.Draw d : Client.render(x, y).draws) {
					if (d instanceof Blit b)
						assertTrue(b.found(), b.texture().toString());
					// A text that still starts with gui.the_faith is an untranslated key.
					String text = d instanceof Text t ? t.text().getString() : d instanceof Tooltip t ? t.text().getString() : "";
					assertFalse(text.startsWith("gui.the_faith"), text);
					tooltips += d instanceof Tooltip ? 1 : 0;
				}
		String name = screen().getClass().getSimpleName();
		// Only the two satanic bible pages must show a tooltip somewhere.
		assertTrue(tooltips > 0 || !name.contains("Satani"), name);
		return name;
	}
}
