/*
 * Tests the satanic bible and the contract the way a player meets them: the bible handed out on
 * first login, page turns with their sounds, and signing the pact. Items are put in hand and used
 * through Host, and screen buttons are pressed through press. Results are read from the player's
 * variables, inventory counts, the recorded sounds and the messages the player was told.
 */
package elledor;

import static elledor.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.Item;

import elledor.client.gui.DogovorScreen;
import elledor.client.gui.GuiBibliaSatani2Screen;
import elledor.client.gui.GuiBibliaSataniScreen;
import elledor.init.ElleDorModItems;
import elledor.init.ElleDorModSounds;
import elledor.network.DogovorButtonMessage;
import elledor.network.FactionSyncMessage;
import standin.Host;

class SatanicBibleTest {
	/**
	 * Sums the sizes of every inventory stack holding item, so copies spread over several slots
	 * are all counted.
	 */
	private static int count(ServerPlayer player, Item item) {
		return player.m_150109_().items.stream().filter(s -> s.is(item)).mapToInt(s -> s.getCount()).sum();
	}

	private static SoundEvent lastSound() {
		List<Host.Sound> sounds = Host.sounds();
		return sounds.get(sounds.size() - 1).sound();
	}

	private static String tr(String key) {
		return Component.m_237115_(key).getString();
	}

	/** Job 1: the first login gives the satanic bible once; the next login gives nothing. */
	@Test
	void firstLoginGivesTheBibleOnce() {
		ServerPlayer player = world("bible_gift");
		assertEquals(1, count(player, ElleDorModItems.BIBLIASATONI.get()));
		// After the first login gaid reads 1, and logging out and in again keeps the bible count
		// at 1 rather than 2.
		assertEquals(1, vars(player).gaid);
		Host.logout(player);
		player = Host.login("bible_gift");
		assertEquals(1, count(player, ElleDorModItems.BIBLIASATONI.get()));
	}

	/** Job 2: the bible opens page 1, "next" opens page 2, "back" page 1 again, each with its sound. */
	@Test
	void pagesTurnBothWays() {
		ServerPlayer player = world("bible_pages");
		hold(player, ElleDorModItems.BIBLIASATONI.get(), 1);
		Host.useItem(player, InteractionHand.MAIN_HAND);
		assertInstanceOf(GuiBibliaSataniScreen.class, screen());
		assertEquals(ElleDorModSounds.PAPER.get(), lastSound());
		// Opening plays PAPER, and each of the two page turns adds exactly one PAGE sound, so the
		// total grows by 2.
		int sounds = Host.sounds().size();
		press(0);
		assertInstanceOf(GuiBibliaSatani2Screen.class, screen());
		assertEquals(ElleDorModSounds.PAGE.get(), lastSound());
		press(0);
		assertInstanceOf(GuiBibliaSataniScreen.class, screen());
		assertEquals(ElleDorModSounds.PAGE.get(), lastSound());
		assertEquals(sounds + 2, Host.sounds().size());
	}

	/** Job 3: "Да" on the contract signs the pact once, with messages, a harmless bolt and the faction flag. */
	@Test
	void contractSignsThePactOnce() {
		ServerPlayer player = world("contract_a");
		ServerPlayer other = Host.login("contract_b");
		hold(player, ElleDorModItems.DOGAVOR_SATANY.get(), 1);
		Host.useItem(player, InteractionHand.MAIN_HAND);
		assertInstanceOf(DogovorScreen.class, screen());
		press(0);
		assertTrue(vars(player).satan_pact);
		assertEquals(50.0, vars(player).satan_mana);
		assertNull(screen());
		List<String> told = told(player);
		assertEquals(List.of(tr("message.the_faith.pact_signed_title"), tr("message.the_faith.pact_signed_line1"),
				tr("message.the_faith.pact_signed_line2")), told.subList(told.size() - 3, told.size()));
		// The overworld holds exactly one lightning bolt, and that bolt is visual only.
		List<LightningBolt> bolts = Host.overworld().m_45976_(LightningBolt.class, null);
		assertEquals(1, bolts.size());
		assertTrue(bolts.get(0).isVisualOnly());
		assertEquals(true, FactionSyncMessage.CLIENT_FACTION_CACHE.get(player.m_20148_()));
		// Calling the button handler directly for the second player, with button 0 at (0, 64, 0),
		// sets that player's faction flag too, with no screen involved.
		DogovorButtonMessage.handleButtonAction(other, 0, 0, 64, 0);
		assertEquals(true, FactionSyncMessage.CLIENT_FACTION_CACHE.get(other.m_20148_()));

		// Mana is lowered to 20 before pressing again. A repeat signing would reset it to 50, so a
		// value still at 20 shows the second press only reports that the pact is already signed.
		vars(player).satan_mana = 20;
		Host.useItem(player, InteractionHand.MAIN_HAND);
		press(0);
		assertEquals(tr("message.the_faith.pact_already_signed"), lastTold(player));
		assertEquals(20.0, vars(player).satan_mana);
	}
}
