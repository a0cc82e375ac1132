/*
 * Exercises the five pentagram blocks, from drawing them with chalk to the effect of each ritual.
 * PENTAGRAMS gives each pentagram an index that the chalk screen's buttons, the sacrifice array
 * and ritual all share. ritual places a pentagram, grants a pact with 50 mana, puts the sacrifice
 * in the main hand and uses the block. Each test starts its own world through world, advances time
 * with Host.tick, and reads results from the saved-data classes, the player's messages and the
 * recorded sounds.
 */
package elledor;

import static elledor.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import elledor.block.BlessingData;
import elledor.block.SvoiTickData;
import elledor.block.WishPendingData;
import elledor.client.gui.PentogramiScreen;
import elledor.init.ElleDorModBlocks;
import elledor.init.ElleDorModItems;
import elledor.init.ElleDorModSounds;
import standin.Host;

class PentagramTest {
	/**
	 * Order matters: index 0 is night, 1 svoi, 2 satana, 3 wish and 4 blessing, matching the
	 * button order pressed in chalkDrawsEachPentagram and the sacrifices array.
	 */
	private static final List<RegistryObject<Block>> PENTAGRAMS = List.of(ElleDorModBlocks.PENTAGRAMMA_NOCH, ElleDorModBlocks.PENTAGRAMMA_SVOI,
			ElleDorModBlocks.PENTAGRAMMA_SATANA, ElleDorModBlocks.PENTAGRAMMA_ZHELANIYA, ElleDorModBlocks.PENTAGRAMMA_BLAGOSLOVENIYA);

	/** Draws pentagram i at pos, puts count of item in the pact holder's hand and performs the ritual. */
	private static void ritual(ServerPlayer player, int i, BlockPos pos, Item item, int count) {
		Host.overworld().m_7731_(pos, PENTAGRAMS.get(i).get().m_49966_(), 3);
		pact(player, 50);
		hold(player, item, count);
		Host.useBlock(player, InteractionHand.MAIN_HAND, pos);
	}

	/**
	 * Puts the zombie at y 64 and z 0, level with pentagrams at (0, 64, 0), so x alone sets its
	 * distance from the pentagram.
	 */
	private static Zombie zombie(double x, LivingEntity target) {
		Zombie zombie = EntityType.ZOMBIE.create(Host.overworld());
		zombie.setPos(x, 64, 0);
		Host.overworld().m_7967_(zombie);
		zombie.setTarget(target);
		return zombie;
	}

	/** Job 1: chalk opens the pentagram screen; each button draws its pentagram above the block, on air only, with the chalk sound. */
	@Test
	void chalkDrawsEachPentagram() {
		ServerPlayer player = world("chalk");
		hold(player, ElleDorModItems.MEL.get(), 1);
		// Ground blocks are 3 apart on x, so each pentagram lands on fresh air; for example, i = 2
		// draws at (6, 64, 0).
		for (int i = 0; i < 5; i++) {
			BlockPos ground = new BlockPos(i * 3, 63, 0);
			Host.useItemOn(player, InteractionHand.MAIN_HAND, ground);
			assertInstanceOf(PentogramiScreen.class, screen());
			press(i);
			assertNull(screen());
			assertSame(PENTAGRAMS.get(i).get(), Host.overworld().m_8055_(ground.m_7494_()).m_60734_());
			assertSame(ElleDorModSounds.MEL.get(), Host.sounds().get(Host.sounds().size() - 1).sound());
		}
		// Drawing again at (0, 64, 0), where the night pentagram already stands: the svoi button
		// must leave it in place and add no sound.
		int sounds = Host.sounds().size();
		Host.useItemOn(player, InteractionHand.MAIN_HAND, new BlockPos(0, 63, 0));
		press(1);
		assertSame(ElleDorModBlocks.PENTAGRAMMA_NOCH.get(), Host.overworld().m_8055_(new BlockPos(0, 64, 0)).m_60734_());
		assertEquals(sounds, Host.sounds().size());
	}

	/** Job 2: each ritual is refused without a pact, asks for its sacrifice without it, and uses it up to act. */
	@Test
	void eachRitualTakesItsSacrificeAndActs() {
		ServerPlayer player = world("rituals");
		ServerLevel level = Host.overworld();
		Item[] sacrifices = { Items.BLACK_WOOL, Items.ROTTEN_FLESH, Items.ZOMBIE_HEAD, ElleDorModItems.BLOOD_BOTTLE_3.get(),
				ElleDorModItems.BLOOD_BOTTLE_2.get() };
		for (int i = 0; i < 5; i++) {
			BlockPos pos = new BlockPos(i * 3, 64, 0);
			// The blessing asks for 4 bottles; every other ritual asks for 1.
			int need = i == 4 ? 4 : 1;
			level.m_7731_(pos, PENTAGRAMS.get(i).get().m_49966_(), 3);
			vars(player).satan_pact = false;
			ItemStack stack = hold(player, sacrifices[i], need);
			assertEquals(InteractionResult.CONSUME, Host.useBlock(player, InteractionHand.MAIN_HAND, pos));
			assertEquals(Component.m_237115_("message.the_faith.block_dark_item").getString(), lastTold(player));
			assertEquals(need, stack.getCount());
			pact(player, 50);
			// One item short: for the single-item rituals this empties the stack, and for the
			// blessing it leaves 3. The ritual names its sacrifice and takes nothing.
			stack.m_41764_(need - 1);
			assertEquals(InteractionResult.CONSUME, Host.useBlock(player, InteractionHand.MAIN_HAND, pos));
			assertEquals(Component.m_237110_("message.the_faith.pentagram_need_sacrifice", sacrifices[i].m_41466_()).getString(),
					lastTold(player));
			assertEquals(need - 1, stack.getCount());
			// With need + 1 held, the ritual succeeds and exactly need items are taken, leaving 1
			// (5 - 4 for the blessing).
			stack.m_41764_(need + 1);
			assertEquals(InteractionResult.SUCCESS, Host.useBlock(player, InteractionHand.MAIN_HAND, pos));
			assertEquals(1, stack.getCount());
		}
		// Effects are read back in index order once all five rituals have run. The night ritual
		// leaves day time at 18000 and the game rule checked next turned off.
		assertEquals(18000, level.getDayTime());
		assertFalse(level.m_46469_().m_46207_(GameRules.f_46140_));
		// After 20 ticks the svoi counter at (3, 64, 0) reads 59, one below the 60 s the ritual
		// lasts. Satana leaves a goat head helmet, wish leaves a pending wish with its prompt
		// told, and the blessing marks the player.
		Host.tick(20);
		assertEquals(59, SvoiTickData.get(level).getDataForPos(new BlockPos(3, 64, 0)).getInt("svoi_ticks"));
		assertTrue(player.m_150109_().items.stream().anyMatch(s -> s.is(ElleDorModItems.GOAT_HEAD_HELMET.get())));
		assertTrue(WishPendingData.get(level).isPending(player.m_20148_()));
		assertTrue(told(player).contains(Component.m_237115_("message.the_faith.wish_ask").getString()));
		assertTrue(BlessingData.get(level).isBlessed(player.m_20148_()));
		assertEquals(Component.m_237115_("message.the_faith.blessing_granted").getString(), lastTold(player));
	}

	/** A refusal consumes the right-click: chalk that is not the sacrifice only tells what the ritual asks for, and opens no screen. */
	@Test
	void refusalKeepsTheHeldItemFromActing() {
		ServerPlayer player = world("refused");
		// Chalk is not black wool, so the night ritual refuses it, and the screen chalk would
		// otherwise open stays closed.
		ritual(player, 0, new BlockPos(0, 64, 0), ElleDorModItems.MEL.get(), 1);
		assertEquals(Component.m_237110_("message.the_faith.pentagram_need_sacrifice", Items.BLACK_WOOL.m_41466_()).getString(), lastTold(player));
		assertNull(screen());
	}

	/** Job 3: after the wish ritual, one full item id is granted; bad, unknown, creative-only and forbidden ids keep the wish. */
	@Test
	void wishGrantsOneItemId() {
		ServerPlayer player = world("wisher");
		ritual(player, 3, new BlockPos(0, 64, 0), ElleDorModItems.BLOOD_BOTTLE_3.get(), 1);
		// Each refused id gets its own message formatted with the raw text, and the wish stays
		// pending so the next line is read as a wish. The cases are: no namespace, an unknown id,
		// a creative-only item and a forbidden one.
		String[][] refused = { { "apple", "message.the_faith.wish_bad_format" }, { "minecraft:no_such_item", "message.the_faith.wish_not_found" },
				{ "minecraft:command_block", "message.the_faith.wish_creative_blocked" }, { "minecraft:bedrock", "message.the_faith.wish_forbidden" } };
		for (String[] wish : refused) {
			Host.chat(player, wish[0]);
			assertEquals(Component.m_237110_(wish[1], wish[0]).getString(), lastTold(player));
		}
		Host.chat(player, "minecraft:diamond");
		assertEquals(Component.m_237110_("message.the_faith.wish_granted", Items.DIAMOND.m_41466_().getString()).getString(), lastTold(player));
		assertFalse(WishPendingData.get(Host.overworld()).isPending(player.m_20148_()));
		// With the wish spent, the same line is plain chat, and the inventory still holds exactly
		// one diamond.
		Host.chat(player, "minecraft:diamond");
		assertEquals("<wisher> minecraft:diamond", lastTold(player));
		assertEquals(1, player.m_150109_().items.stream().filter(s -> s.is(Items.DIAMOND)).mapToInt(ItemStack::getCount).sum());
	}

	/** Job 4: a blessed player is saved once from death, with 2 health, on safe ground in the nether; in the nether, near where it fell. */
	@Test
	void blessingSavesFromOneDeath() {
		ServerPlayer player = world("blessed");
		ritual(player, 4, new BlockPos(0, 64, 0), ElleDorModItems.BLOOD_BOTTLE_2.get(), 4);
		// 1000 generic damage would kill; the blessing instead leaves 2 health and moves the
		// player to the nether.
		player.m_6469_(Host.overworld().m_269111_().generic(), 1000);
		assertFalse(player.isDeadOrDying());
		assertEquals(2.0F, player.m_21223_());
		assertSame(Host.nether(), player.m_9236_());
		BlockPos feet = player.m_20183_();
		// This is the safe ground: the two blocks the player occupies pass this check, and the
		// block beneath does not.
		assertTrue(Host.nether().m_8055_(feet).m_60795_() && Host.nether().m_8055_(feet.m_7494_()).m_60795_());
		assertFalse(Host.nether().m_8055_(feet.m_7495_()).m_60795_());
		assertFalse(BlessingData.get(Host.overworld()).isBlessed(player.m_20148_()));
		// The player is blessed again through the nether level's data and moved to x 80.5. The
		// rescue in the nether keeps x at 80.
		BlessingData.get(Host.nether()).addBlessing(player.m_20148_());
		player.setPos(80.5, 64, 80.5);
		Host.tick(10);
		player.m_6469_(Host.nether().m_269111_().generic(), 1000);
		assertEquals(80, player.m_20183_().m_123341_());
		// No blessing is left for this hit, so the player dies.
		Host.tick(10);
		player.m_6469_(Host.nether().m_269111_().generic(), 1000);
		assertTrue(player.isDeadOrDying());
	}

	/** Job 5: while the ritual of night holds, beds refuse; once its pentagram is removed, sleep goes on. */
	@Test
	void nightRitualRefusesBedsUntilRemoved() {
		ServerPlayer player = world("sleeper");
		BlockPos pos = new BlockPos(0, 64, 0);
		ritual(player, 0, pos, Items.BLACK_WOOL, 1);
		// The bed is 2 blocks from the night pentagram; while it stands, sleeping fails with
		// OTHER_PROBLEM and the night ritual's text.
		assertEquals(Player.BedSleepingProblem.OTHER_PROBLEM, player.startSleepInBed(new BlockPos(2, 64, 0)));
		assertTrue(lastTold(player).contains("Ритуал ночи активен"));
		// Removing the pentagram turns the rule back on, and sleeping then returns no problem.
		Host.overworld().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
		assertTrue(Host.overworld().m_46469_().m_46207_(GameRules.f_46140_));
		assertNull(player.startSleepInBed(new BlockPos(2, 64, 0)));
	}

	/** Job 6: for 60 s, monsters within 8 blocks of the svoi pentagram drop pact holders as targets, and only them. */
	@Test
	void svoiRitualCallsOffMonstersFor60Seconds() {
		ServerPlayer player = world("svoi");
		ServerPlayer outsider = Host.login("svoi_outsider");
		ritual(player, 1, new BlockPos(0, 64, 0), Items.ROTTEN_FLESH, 1);
		// near is 3 blocks from the pentagram and targets the pact holder. far is 12 blocks away,
		// beyond the 8-block range. other is in range but targets the outsider, who has no pact.
		Zombie near = zombie(3, player), far = zombie(12, player), other = zombie(4, outsider);
		Host.tick(20);
		assertNull(near.getTarget());
		assertSame(player, far.getTarget());
		assertSame(outsider, other.getTarget());
		// 20 + 1160 + 20 ticks is 1200, exactly 60 s at 20 ticks per second, and a fresh target is
		// still dropped. 40 ticks later the ritual is over and the target stays.
		Host.tick(1160);
		near.setTarget(player);
		Host.tick(20);
		assertNull(near.getTarget());
		near.setTarget(player);
		Host.tick(40);
		assertSame(player, near.getTarget());
	}
}
