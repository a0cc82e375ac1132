package elledor;

import static elledor.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import org.junit.jupiter.api.Test;

import elledor.client.gui.GuiBibliaScreen;
import elledor.init.ElleDorModItems;
import elledor.init.ElleDorModKeyMappings;
import standin.Client;
import standin.Host;

public class BibleTest {
	/**
	 * Resolves a key under message.the_faith with arguments, so assertions compare the exact text
	 * the player is told.
	 */
	private static String tr(String key, Object... args) {
		return Component.m_237110_("message.the_faith." + key, args).getString();
	}

	/**
	 * Places the entity dz blocks along z from the player, at the same height, in the player's
	 * server level.
	 */
	private static <T extends Entity> T spawn(EntityType<T> type, ServerPlayer near, double dz) {
		ServerLevel level = near.serverLevel();
		T e = type.create(level);
		e.setPos(near.m_20185_(), near.m_20186_(), near.m_20189_() + dz);
		level.m_7967_(e);
		return e;
	}

	/**
	 * Sets the mana, puts a single bible in the main hand and uses it, so press acts on the opened
	 * screen.
	 */
	private static ServerPlayer openBible(String name, double mana) {
		ServerPlayer p = world(name);
		vars(p).biblia_mana = mana;
		hold(p, ElleDorModItems.BIBLIA.get(), 1);
		Host.useItem(p, InteractionHand.MAIN_HAND);
		return p;
	}

	/** Job 1: the bible opens its screen with four buttons; a pact holder is refused. */
	@Test
	void bibleOpensScreen() {
		ServerPlayer p = world("Opener");
		pact(p, 0);
		hold(p, ElleDorModItems.BIBLIA.get(), 1);
		Host.useItem(p, InteractionHand.MAIN_HAND);
		// With a pact, use is refused by message and no screen opens.
		assertEquals(tr("block_light_item"), lastTold(p));
		assertNull(screen());
		// Clearing only the flag is enough to be let in.
		vars(p).satan_pact = false;
		Host.useItem(p, InteractionHand.MAIN_HAND);
		assertInstanceOf(GuiBibliaScreen.class, screen());
		// The four ImageButtons correspond to the actions pressed as 0 to 3 in the tests below.
		assertEquals(4, screen().renderables.stream().filter(ImageButton.class::isInstance).count());
	}

	/** Job 2: heal gives wounded allies in range full health and regeneration, and counts them. */
	@Test
	void healButton() {
		ServerPlayer p = openBible("Healer", 50);
		p.m_21153_(5);
		// cow stands 3 blocks away and is healed. far stands 12 away and keeps its 2 health.
		LivingEntity cow = spawn(EntityType.COW, p, 3), far = spawn(EntityType.COW, p, 12);
		cow.m_21153_(2);
		far.m_21153_(2);
		press(0);
		// Two are healed, the caster and the near cow, and 50 - 35 shows the heal costs 15 mana of
		// 100.
		assertEquals(tr("biblia_heal_result", 2, 35, 100), lastTold(p));
		assertEquals(20, p.m_21223_());
		assertEquals(10, cow.m_21223_());
		assertTrue(cow.hasEffect(MobEffects.f_19605_));
		assertEquals(2, far.m_21223_());
		assertEquals(35, vars(p).biblia_mana);
	}

	/** Job 2 rules: the cooldown refusal tells the seconds left; too little mana is refused; the zombie cure with none in range spends nothing. */
	@Test
	void buttonRefusals() {
		ServerPlayer p = openBible("Refused", 50);
		press(0);
		// 100 ticks is 5 seconds, and 10 seconds remain, which puts the heal cooldown at about 15
		// seconds.
		Host.tick(100);
		press(0);
		assertTrue(lastTold(p).contains("Исцеление восстанавливается: §f10 сек"), lastTold(p));
		assertEquals(35, vars(p).biblia_mana);
		Host.tick(200);
		vars(p).biblia_mana = 14;
		press(0);
		// 14 mana against a cost of 15 is refused, and nothing is spent.
		assertEquals(tr("not_enough_mana", 14, 15), lastTold(p));
		assertEquals(14, vars(p).biblia_mana);
		Host.tick(300);
		vars(p).biblia_mana = 50;
		// Button 3 with no zombie villager in range refuses without spending.
		press(3);
		assertEquals(tr("zombie_heal_none"), lastTold(p));
		assertEquals(50, vars(p).biblia_mana);
	}

	/** Job 3: power buffs every player within 5 blocks. */
	@Test
	void powerButton() {
		ServerPlayer p = openBible("Caster", 50);
		// near stands 3 blocks away and gets all four effects. far stands 12 away and gets none.
		ServerPlayer near = Host.login("Near"), far = Host.login("Far");
		near.setPos(p.m_20185_() + 3, p.m_20186_(), p.m_20189_());
		far.setPos(p.m_20185_() + 12, p.m_20186_(), p.m_20189_());
		press(1);
		for (var effect : java.util.List.of(MobEffects.f_19600_, MobEffects.f_19596_, MobEffects.f_19606_, MobEffects.f_19617_)) {
			assertTrue(near.hasEffect(effect));
			assertTrue(p.hasEffect(effect));
			assertFalse(far.hasEffect(effect));
		}
		// Power costs 10: 50 leaves 40.
		assertEquals(tr("biblia_power_result", 40, 100), lastTold(p));
	}

	/** Job 4: blessing removes harmful effects, keeps beneficial ones, gives absorption. */
	@Test
	void blessingButton() {
		ServerPlayer p = openBible("Blessed", 30);
		p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0, false, true));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0, false, true));
		press(2);
		assertFalse(p.hasEffect(MobEffects.f_19614_));
		assertTrue(p.hasEffect(MobEffects.f_19596_));
		assertTrue(p.hasEffect(MobEffects.f_19617_));
		// Blessing costs 30: 30 leaves 0.
		assertEquals(tr("biblia_blessing_result", 0, 100), lastTold(p));
	}

	/** Job 5: the zombie-villager cure weakens it and starts its conversion by the caster. */
	@Test
	void zombieCureButton() {
		ServerPlayer p = openBible("Cleric", 50);
		ZombieVillager z = spawn(EntityType.ZOMBIE_VILLAGER, p, 3);
		press(3);
		assertTrue(z.hasEffect(MobEffects.f_19613_));
		assertEquals(1, z.getConversionTime());
		assertEquals(p.m_20148_(), z.getConversionStarter());
		// The cure costs 20: 50 leaves 30.
		assertEquals(30, vars(p).biblia_mana);
		assertTrue(told(p).contains(tr("zombie_heal_result", 1)));
	}

	/** Job 6: the prayer key adds 20 mana, tells a verse and the result. */
	@Test
	void prayerKey() {
		ServerPlayer p = world("Prayer");
		vars(p).biblia_mana = 50;
		Client.pressKey(ElleDorModKeyMappings.MOLITVA);
		assertEquals(70, vars(p).biblia_mana);
		var told = told(p);
		assertEquals(3, told.size(), told.toString());
		assertEquals(tr("biblia_pray_heard"), told.get(0));
		assertTrue(told.get(1).contains("§7— "));
		// Prayer adds 20, so 50 becomes 70 of 100. It is told in three messages: heard, a verse
		// line, then the result.
		assertEquals(tr("biblia_pray_result", 70, 100, 20), told.get(2));
	}

	/** Job 6 rules: within 20 s the prayer is refused; at 100 it only says "full". */
	@Test
	void prayerRefusals() {
		ServerPlayer p = world("Full");
		// Starting at 90, the first prayer stops at 100 rather than 110.
		vars(p).biblia_mana = 90;
		Client.pressKey(ElleDorModKeyMappings.MOLITVA);
		Host.tick(100);
		Client.pressKey(ElleDorModKeyMappings.MOLITVA);
		// 100 ticks is 5 seconds, and 15 remain, so the prayer cooldown is 20 seconds.
		assertTrue(lastTold(p).contains("Молитва возможна через: §f15 сек"), lastTold(p));
		assertEquals(100, vars(p).biblia_mana);
		Host.tick(300);
		int before = told(p).size();
		Client.pressKey(ElleDorModKeyMappings.MOLITVA);
		// The sublist holds only what was told since before. At full mana it is the single full
		// message, and no mana is added.
		assertEquals(java.util.List.of(tr("biblia_pray_full")), told(p).subList(before, told(p).size()));
		assertEquals(100, vars(p).biblia_mana);
	}

	/** Job 7: the cross held on a monster in sight burns it, hurts it every 20 ticks, drains 2 mana every 10. */
	@Test
	void crossBurnsMonster() {
		ServerPlayer p = world("Cross");
		vars(p).biblia_mana = 50;
		LivingEntity z = spawn(EntityType.ZOMBIE, p, 3);
		hold(p, ElleDorModItems.KREST.get(), 1);
		Host.useItem(p, InteractionHand.MAIN_HAND);
		// After 21 ticks the zombie is burning and has lost 8 of its 20 health. Mana fell from 50
		// to 44, which is three 2-mana drains.
		Host.tick(21);
		assertTrue(z.m_6060_());
		assertEquals(12, z.m_21223_());
		assertEquals(44, vars(p).biblia_mana);
		assertEquals(tr("krest_mana_drain", 44), lastTold(p));
	}

	/** Job 7 rules: no mana is told, a pact holder is refused, a monster behind another is not the target. */
	@Test
	void crossRules() {
		ServerPlayer p = world("Crossed");
		// Yaw 90 faces negative x, where front at 2 blocks stands in the line of sight ahead of
		// back at 4.
		p.setYRot(90);
		LivingEntity front = spawn(EntityType.ZOMBIE, p, 0), back = spawn(EntityType.ZOMBIE, p, 0);
		front.setPos(p.m_20185_() - 2, p.m_20186_(), p.m_20189_());
		back.setPos(p.m_20185_() - 4, p.m_20186_(), p.m_20189_());
		hold(p, ElleDorModItems.KREST.get(), 1);
		Host.useItem(p, InteractionHand.MAIN_HAND);
		Host.tick(20);
		// With no mana the cross only tells the player and burns nothing.
		assertEquals(tr("krest_no_mana"), lastTold(p));
		assertFalse(front.m_6060_());
		vars(p).biblia_mana = 50;
		Host.tick(20);
		assertTrue(front.m_6060_());
		assertFalse(back.m_6060_());
		assertEquals(20, back.m_21223_());
		// Stops the current use, so the next useItem starts a new one, which the pact refuses.
		p.stopUsingItem();
		pact(p, 0);
		Host.useItem(p, InteractionHand.MAIN_HAND);
		assertEquals(tr("block_light_item"), lastTold(p));
		assertFalse(p.isUsingItem());
	}

	/** Job 8: a cleric's level-1 trades include the bible. */
	@Test
	void clericSellsBible() {
		Host.start();
		// Only level-1 offers are checked, and any one whose result is the bible passes.
		assertTrue(VillagerTrades.TRADES.get(VillagerProfession.f_35589_).get(1).stream()
				.map(t -> t.getOffer(null, null).getResult().getItem()).anyMatch(ElleDorModItems.BIBLIA.get()::equals));
	}
}
