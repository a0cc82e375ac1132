package elledor;

import static elledor.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import elledor.client.model.ModelGoatBohka;
import elledor.init.ElleDorModItems;
import elledor.item.VoodooItem;
import standin.Client;
import standin.Host;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;

public class DarkItemsTest {
	/**
	 * Block the voodoo doll is dropped into and where each ground effect is placed; the explosion
	 * tests aim at its centre, 20.5, 70, 20.5.
	 */
	static final BlockPos AT = new BlockPos(20, 70, 20);

	/**
	 * Resolves a translation key with its arguments to the text a player is told, so assertions
	 * compare exact messages.
	 */
	static String t(String key, Object... args) {
		return Component.m_237110_(key, args).getString();
	}

	/**
	 * Creates a mob in the overworld at the given health; the tests pass 1 so that one attack
	 * kills it.
	 */
	static <T extends LivingEntity> T mob(EntityType<T> type, float health) {
		T mob = type.create(Host.overworld());
		mob.setHealth(health);
		Host.overworld().m_7967_(mob);
		return mob;
	}

	/**
	 * Binds a new doll to target and spawns it at the centre of AT, then sets AT to the given
	 * block so the doll lies inside it. The returned entity is discarded by callers to end its
	 * effects.
	 */
	static ItemEntity drop(String target, Block at) {
		ItemStack doll = new ItemStack(ElleDorModItems.VOODOO.get());
		VoodooItem.bindTarget(doll, target);
		ItemEntity entity = new ItemEntity(Host.overworld(), 20.5, 70, 20.5, doll);
		Host.overworld().m_7967_(entity);
		Host.overworld().m_7731_(AT, at.m_49966_(), 3);
		return entity;
	}

	/** Dagger: a kill restores satan mana with its message; shift-use trades 4 health for 10 mana, and gives none while the last hit still shields the player. */
	@Test
	void dagger() {
		ServerPlayer p = world("Witch");
		pact(p, 0);
		hold(p, ElleDorModItems.KINZHAL.get(), 1);
		p.attack(mob(EntityType.COW, 1));
		// Killing the cow from 0 gives 20 mana, and the kill message carries that amount.
		assertEquals(20, vars(p).satan_mana);
		assertTrue(told(p).contains(t("message.the_faith.kinzhal_kill_animal", 20)));
		p.setShiftKeyDown(true);
		Host.useItem(p, MAIN_HAND);
		// Shift-use takes health from 20 to 16 and mana from 20 to 30.
		assertEquals(16F, p.m_21223_());
		assertEquals(30, vars(p).satan_mana);
		// Four ticks later the self-hit still shields the player, so the second use changes
		// neither health nor mana.
		Host.tick(4);
		Host.useItem(p, MAIN_HAND);
		assertEquals(16F, p.m_21223_());
		assertEquals(30, vars(p).satan_mana);
	}

	/** Dagger rules: no animal mana with a bottle, villager 40, player 50, capped at 100; refused at 4 health or without a pact. */
	@Test
	void daggerRules() {
		ServerPlayer p = world("Witch");
		ServerPlayer bob = Host.login("Bob");
		pact(p, 0);
		hold(p, ElleDorModItems.KINZHAL.get(), 1);
		// The two-item off-hand stack is what makes the cow kill below yield no mana.
		p.setItemInHand(OFF_HAND, new ItemStack(Items.f_42590_, 2));
		p.attack(mob(EntityType.COW, 1));
		assertEquals(0, vars(p).satan_mana);
		p.attack(mob(EntityType.VILLAGER, 1));
		// Mana adds up as 0 + 40 for the villager, + 50 for Bob = 90; the next villager's 40 then
		// stops at the cap of 100.
		assertEquals(40, vars(p).satan_mana);
		bob.setHealth(1);
		p.attack(bob);
		assertEquals(90, vars(p).satan_mana);
		p.attack(mob(EntityType.VILLAGER, 1));
		assertEquals(100, vars(p).satan_mana);
		p.setShiftKeyDown(true);
		// At 4 health the trade is refused: health stays 4 and the too-weak message is sent.
		p.setHealth(4);
		Host.useItem(p, MAIN_HAND);
		assertEquals(4F, p.m_21223_());
		assertEquals(t("message.the_faith.kinzhal_too_weak"), lastTold(p));
		pact(p, 0);
		vars(p).satan_pact = false;
		p.setHealth(20);
		// Without a pact both the shift-use and the kill are blocked, so health stays 20 and mana
		// 0.
		Host.useItem(p, MAIN_HAND);
		p.attack(mob(EntityType.COW, 1));
		assertEquals(20F, p.m_21223_());
		assertEquals(0, vars(p).satan_mana);
		assertEquals(t("message.the_faith.block_dark_item"), lastTold(p));
	}

	/** Blood: a dagger kill of a passive mob turns one glass bottle in the off hand into a blood bottle. */
	@Test
	void blood() {
		ServerPlayer p = world("Witch");
		pact(p, 0);
		hold(p, ElleDorModItems.KINZHAL.get(), 1);
		p.setItemInHand(OFF_HAND, new ItemStack(Items.f_42590_, 2));
		p.attack(mob(EntityType.COW, 1));
		// One kill converts one item of the two-item stack, leaving 1.
		assertEquals(1, p.m_21120_(OFF_HAND).getCount());
		assertTrue(p.m_150109_().items.stream().anyMatch(s -> s.m_41720_() == ElleDorModItems.BLOOD_BOTTLE.get()));
	}

	/** Blood rules: a monster or no pact gives nothing; with a full inventory the blood is dropped. */
	@Test
	void bloodRules() {
		ServerPlayer p = world("Witch");
		hold(p, ElleDorModItems.KINZHAL.get(), 1);
		p.setItemInHand(OFF_HAND, new ItemStack(Items.f_42590_, 3));
		// No pact yet, so this kill must change nothing. After the pact, the zombie is a monster
		// and also gives nothing, so 3 remain.
		p.attack(mob(EntityType.COW, 1));
		pact(p, 0);
		p.attack(mob(EntityType.ZOMBIE, 1));
		assertEquals(3, p.m_21120_(OFF_HAND).getCount());
		// Fills slots 1 to 35 with full stacks so the blood bottle has no room and must be
		// dropped.
		for (int i = 1; i < 36; i++)
			p.m_150109_().items.set(i, new ItemStack(Items.f_42436_, 64));
		p.attack(mob(EntityType.COW, 1));
		// The off-hand stack still goes from 3 to 2, and the blood lands as exactly one item
		// entity.
		assertEquals(2, p.m_21120_(OFF_HAND).getCount());
		assertEquals(1, Host.overworld().m_45976_(ItemEntity.class, null).stream()
				.filter(e -> e.m_32055_().m_41720_() == ElleDorModItems.BLOOD_BOTTLE.get()).count());
	}

	/** Voodoo binding: a pact holder names the doll at the anvil; it binds for 5 levels and the named player gets a title. */
	@Test
	void voodooBinding() {
		ServerPlayer p = world("Witch");
		ServerPlayer bob = Host.login("Bob");
		pact(p, 0);
		AnvilUpdateEvent event = Host.anvil(p, new ItemStack(ElleDorModItems.VOODOO.get()), "Bob");
		// The typed name "Bob" is stored in lower case as "bob".
		assertEquals("bob", VoodooItem.getTarget(event.getOutput()));
		assertEquals(5, event.getCost());
		assertTrue(told(bob).contains(t("message.the_faith.voodoo_title_main")));
	}

	/** Binding rules: a bound doll is not renamed, a blank name binds nothing, no pact is refused. */
	@Test
	void voodooBindingRules() {
		ServerPlayer p = world("Witch");
		pact(p, 0);
		ItemStack doll = new ItemStack(ElleDorModItems.VOODOO.get());
		// Binding an already bound doll again, to "Eve", is cancelled.
		assertTrue(Host.anvil(p, Host.anvil(p, doll, "Bob").getOutput(), "Eve").isCanceled());
		AnvilUpdateEvent blank = Host.anvil(p, doll, " ");
		// A blank name neither cancels the anvil nor binds the doll.
		assertFalse(blank.isCanceled() || VoodooItem.isBound(blank.getOutput()));
		vars(p).satan_pact = false;
		assertTrue(Host.anvil(p, doll, "Bob").isCanceled());
		assertEquals(t("message.the_faith.voodoo_pact_required"), lastTold(p));
	}

	/** Voodoo on the ground: a doll in fire burns its online target. */
	@Test
	void voodooFire() {
		ServerPlayer p = world("Witch");
		drop("Witch", Blocks.f_50083_);
		Host.tick(20);
		assertTrue(p.m_6060_());
		assertEquals(t("message.the_faith.voodoo_burning"), lastTold(p));
	}

	/** Ground rules: water drowns then hurts, air comes back, cobweb slows, ice weakens and freezes 20 a second to the limit; offline does nothing. */
	@Test
	void voodooGroundRules() {
		ServerPlayer p = world("Witch");
		ServerLevel level = Host.overworld();
		ItemEntity doll = drop("Witch", Blocks.f_49990_);
		Host.tick(35);
		// After 35 ticks in the block, the target's air is -20 and it has lost 2 health, from 20
		// to 18.
		assertEquals(-20, p.m_20146_());
		assertEquals(18F, p.m_21223_());
		// Replacing the block ends the drowning; 10 ticks later air is back to 20.
		level.m_7731_(AT, Blocks.f_50016_.m_49966_(), 3);
		Host.tick(10);
		assertEquals(20, p.m_20146_());
		level.m_7731_(AT, Blocks.f_50033_.m_49966_(), 3);
		Host.tick(20);
		assertEquals(3, p.getEffect(MobEffects.f_19597_).getAmplifier());
		level.m_7731_(AT, Blocks.f_50016_.m_49966_(), 3);
		// This effect reads the block below AT, so AT is cleared first and the block goes one
		// lower.
		level.m_7731_(AT.m_7495_(), Blocks.f_50126_.m_49966_(), 3);
		Host.tick(20);
		// Freeze ticks rise by 20 for every 20 ticks (50, then 70) and stop at the limit of 130
		// however long it runs.
		assertEquals(50, p.m_146888_());
		assertNotNull(p.getEffect(MobEffects.f_19613_));
		Host.tick(20);
		assertEquals(70, p.m_146888_());
		Host.tick(200);
		assertEquals(130, p.m_146888_());
		// Discarding the doll ends its effects. A doll bound to "Ghost", who never logged in, must
		// not set anyone on fire.
		doll.discard();
		drop("Ghost", Blocks.f_50083_);
		Host.tick(20);
		assertFalse(p.m_6060_());
	}

	/** An explosion near a bound doll explodes at its target and hurts it. */
	@Test
	void voodooExplosion() {
		ServerPlayer p = world("Witch");
		drop("Witch", Blocks.f_50016_);
		// The blast is at the doll; the player is elsewhere, so any damage comes through the doll.
		Host.overworld().m_254849_(null, 20.5, 70, 20.5, 3F, Level.ExplosionInteraction.NONE);
		assertTrue(p.m_21223_() < 20F);
		assertTrue(told(p).contains(t("message.the_faith.voodoo_exploded")));
	}

	/** A target within 5 blocks of the doll is struck once: its own blast no longer finds the doll. */
	@Test
	void voodooExplosionNearTarget() {
		ServerPlayer p = world("Witch");
		// The target stands 3 blocks from the doll (23.5 against 20.5), inside the 5-block range.
		// The single message shows the blast at the target does not set the doll off again.
		p.setPos(23.5, 70, 20.5);
		drop("Witch", Blocks.f_50016_);
		Host.overworld().m_254849_(null, 20.5, 70, 20.5, 3F, Level.ExplosionInteraction.NONE);
		assertEquals(1, told(p).stream().filter(t("message.the_faith.voodoo_exploded")::equals).count());
	}

	/** Shift-use heals the target fully with blood in the off hand, else tells the player; an offline target is refused. */
	@Test
	void voodooHeal() {
		ServerPlayer p = world("Witch");
		ServerPlayer bob = Host.login("Bob");
		pact(p, 0);
		p.setItemInHand(MAIN_HAND, Host.anvil(p, new ItemStack(ElleDorModItems.VOODOO.get()), "Bob").getOutput());
		bob.setHealth(5);
		p.setShiftKeyDown(true);
		Host.useItem(p, MAIN_HAND);
		// Without blood in the off hand, Bob stays at 5 health.
		assertEquals(5F, bob.m_21223_());
		assertEquals(t("message.the_faith.voodoo_need_blood"), lastTold(p));
		p.setItemInHand(OFF_HAND, new ItemStack(ElleDorModItems.BLOOD_BOTTLE.get()));
		Host.useItem(p, MAIN_HAND);
		// Healing goes to full, 20, and uses up the single bottle.
		assertEquals(20F, bob.m_21223_());
		assertTrue(p.m_21120_(OFF_HAND).isEmpty());
		assertEquals(t("message.the_faith.voodoo_healed"), lastTold(bob));
		p.setItemInHand(MAIN_HAND, Host.anvil(p, new ItemStack(ElleDorModItems.VOODOO.get()), "Ghost").getOutput());
		Host.useItem(p, MAIN_HAND);
		assertEquals(t("message.the_faith.voodoo_target_offline"), lastTold(p));
	}

	/** Ritual knife: a pact holder killing a player takes all its experience (level 2 at 50% is 22 points). */
	@Test
	void ritualKnife() {
		ServerPlayer p = world("Witch");
		ServerPlayer bob = Host.login("Bob");
		pact(p, 0);
		hold(p, ElleDorModItems.RITUAL_KNIFE.get(), 1);
		// Level 2 with half a bar is worth 22 points in all. All of it moves to p, and Bob's level
		// and progress become 0.
		bob.f_36078_ = 2;
		bob.f_36080_ = 0.5F;
		bob.setHealth(1);
		p.attack(bob);
		assertEquals(22, p.totalExperience);
		assertEquals(0, bob.f_36078_);
		assertEquals(0F, bob.f_36080_);
		assertTrue(told(p).contains(t("message.the_faith.ritual_knife_stolen", 22, "Bob")));
	}

	/** Knife rules: without a pact the attack is cancelled; a victim without experience gives the "no xp" message. */
	@Test
	void ritualKnifeRules() {
		ServerPlayer p = world("Witch");
		ServerPlayer bob = Host.login("Bob");
		hold(p, ElleDorModItems.RITUAL_KNIFE.get(), 1);
		bob.setHealth(1);
		// Without a pact the hit is cancelled, so Bob keeps his 1 health.
		p.attack(bob);
		assertEquals(1F, bob.m_21223_());
		assertEquals(t("message.the_faith.block_dark_item"), lastTold(p));
		pact(p, 0);
		p.attack(bob);
		// With a pact the kill goes through, but Bob has no experience left to give.
		assertFalse(bob.m_6084_());
		assertTrue(told(p).contains(t("message.the_faith.ritual_knife_no_xp")));
	}

	/** Sacred food: a pact holder is warned on starting a golden apple, then takes 6 damage, poison and nausea; others eat it safely. */
	@Test
	void sacredFood() {
		ServerPlayer p = world("Witch");
		hold(p, Items.f_42436_, 2);
		// Without a pact, using and eating for 32 ticks changes nothing and sends no message.
		Host.useItem(p, MAIN_HAND);
		Host.tick(32);
		assertEquals(20F, p.m_21223_());
		assertTrue(told(p).isEmpty());
		pact(p, 0);
		Host.useItem(p, MAIN_HAND);
		// The warning comes as soon as use starts, before the food is finished.
		assertEquals(t("message.the_faith.sacred_food_warning_eat"), lastTold(p));
		Host.tick(32);
		// Finishing costs 6 health (20 to 14) and gives one effect at amplifier 1 plus a second
		// effect.
		assertEquals(14F, p.m_21223_());
		assertEquals(1, p.getEffect(MobEffects.f_19614_).getAmplifier());
		assertNotNull(p.getEffect(MobEffects.f_19604_));
	}

	/** Villagers: a pact holder is refused, the villager looks at it and walks away; others trade. */
	@Test
	void villagers() {
		ServerPlayer p = world("Witch");
		pact(p, 0);
		Villager v = mob(EntityType.VILLAGER, 20);
		v.setPos(3.5, 64, 0.5);
		// Interaction fails and no trade opens. The villager looks at the player and heads for x
		// 6.5, 3 blocks on from 3.5.
		assertEquals(InteractionResult.FAIL, p.interactOn(v, MAIN_HAND));
		assertNull(v.getTradingPlayer());
		assertSame(p, v.m_21563_().getLookAt());
		assertEquals(6.5, v.m_21573_().getTargetPos().x);
		assertEquals(t("message.the_faith.villager_refuses"), lastTold(p));
		vars(p).satan_pact = false;
		assertEquals(InteractionResult.SUCCESS, p.interactOn(v, MAIN_HAND));
		assertSame(p, v.getTradingPlayer());
	}

	/** Name tags: the client's player shows its own sign, another player the flag synced on login. */
	@Test
	void nameTags() {
		ServerPlayer p = world("Witch");
		pact(p, 0);
		// Syncing sends the pact flag to the client, which the name tag reads.
		vars(p).syncPlayerVariables(p);
		assertEquals("§4☩ §cWitch", Client.renderNameTag(Minecraft.m_91087_().f_91074_).getString());
		assertEquals("§f✝ §7Bob", Client.renderNameTag(Host.login("Bob")).getString());
	}

	/** Name tag rules: a synced pact shows ☩, the client's player without a pact ✝, an unsynced player its plain name. */
	@Test
	void nameTagRules() {
		ServerPlayer p = world("Witch");
		ServerPlayer eve = Host.login("Eve");
		pact(eve, 0);
		Host.logout(eve);
		// Eve's pact was set in an earlier session, so the tag shows it only because login resyncs
		// the flag.
		assertEquals("§4☩ §cEve", Client.renderNameTag(Host.login("Eve")).getString());
		assertEquals("§f✝ §7Witch", Client.renderNameTag(Minecraft.m_91087_().f_91074_).getString());
		GameProfile nobody = new GameProfile(UUID.randomUUID(), "Nobody");
		// A player built here never logged in, so no flag was synced and the tag is the bare name.
		assertEquals("Nobody", Client.renderNameTag(new ServerPlayer(Host.server(), Host.overworld(), nobody)).getString());
	}

	/** One-way tracking: when Carol alone starts watching Dan, Carol's client learns Dan's pact. */
	@Test
	void nameTagOneWayTracking() {
		ServerPlayer carol = world("Carol");
		ServerPlayer dan = Host.login("Dan");
		pact(dan, 0);
		// Only Carol starts tracking Dan; Dan never tracks Carol, yet Carol's client must learn
		// Dan's flag.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(carol, dan));
		assertEquals("§4☩ §cDan", Client.renderNameTag(dan).getString());
	}

	/** Goat head: worn, its armor model's head is ModelGoatBohka's head2. */
	@Test
	void goatHead() {
		ServerPlayer p = world("Witch");
		p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ElleDorModItems.GOAT_HEAD_HELMET.get()));
		ModelPart head = Client.armorModel(p, EquipmentSlot.HEAD).head;
		ModelPart goat = new ModelGoatBohka<>(Minecraft.m_91087_().getEntityModels().bakeLayer(ModelGoatBohka.LAYER_LOCATION)).head2;
		// The worn head must match a newly baked head2 in position and in the rotation of the nose
		// part.
		assertEquals(goat.y, head.y);
		assertEquals(goat.m_171324_("nose_r1").xRot, head.m_171324_("nose_r1").xRot);
	}
}
