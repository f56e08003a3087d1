/*
 * Checks the mod's server side on a fresh TestGame for each test. It covers what a join does,
 * building a golem by using a held item on a glowstone block at BODY, the sigil that only a built
 * golem drops, and fetch-quest claims. Claims are sent through the stub's
 * ClientPlayNetworking.send, which reaches the server receiver before it returns, so each test
 * asserts right after sending. The helpers always act on the main hand and slot 0, and they read
 * golems and dropped stacks from the server world's entity list.
 */
package com.obritor.dependent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11573;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5250;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
	/**
	 * Every block test builds on this position and uses the item on one of its faces.
	 */
	private static final class_2338 BODY = new class_2338(0, 64, 0);
	private final TestGame game = new TestGame();
	/**
	 * Read after TestGame's construction, so this is the world of the server that game started.
	 */
	private final class_3218 world = game.server.method_30002();

	@Test
	void announcementsStayOffAtStartAndOnEveryJoin() {
		assertFalse(world.method_64395().getValue(class_1928.field_19409));
		// The rule is set true by hand, and the join is expected to turn it off again.
		world.method_64395().method_76186(class_1928.field_19409, true, game.server);
		game.server.join(game.client, "Tester");
		assertFalse(world.method_64395().getValue(class_1928.field_19409));
	}

	@Test
	void theStarterJournalIsGivenOnTheFirstJoinOnly() {
		// This tag is what stops a second journal: clearing the journal's slot and joining again
		// gives nothing, because the tag is still there.
		assertTrue(game.player.method_5752().contains("fatigue_dependent_example.received_starter_quest_journal"));
		assertEquals(1, FetchQuestData.count(game.player.method_31548(), FatigueDependentMod.QUEST_JOURNAL));
		game.player.method_31548().setStack(0, class_1799.EMPTY);
		game.server.join(game.client, "Tester");
		assertEquals(0, FetchQuestData.count(game.player.method_31548(), FatigueDependentMod.QUEST_JOURNAL));

		// Every main slot holds a full stack, so the journal cannot be added. It must end up as
		// the only dropped item in the world.
		class_3222 full = new class_3222(world, "Full");
		for (int slot = 0; slot < class_1661.MAIN_SIZE; slot++) {
			full.method_31548().setStack(slot, new class_1799(class_1802.field_8831, 64));
		}
		game.server.method_3760().getPlayers().put("Full", full);
		game.server.join(game.client, "Full");
		assertEquals(0, FetchQuestData.count(full.method_31548(), FatigueDependentMod.QUEST_JOURNAL));
		assertEquals(List.of(FatigueDependentMod.QUEST_JOURNAL), drops());
	}

	@Test
	void eachJoinSendsTheClaimedQuestsToTheClient() {
		// The tags are added on the server, and the re-join is what carries them to the client's
		// journal.
		game.player.method_5780(FatigueDependentMod.claimTag("firstdelivery"));
		game.player.method_5780(FatigueDependentMod.claimTag("workbench"));
		game.server.join(game.client, "Tester");
		assertTrue(game.detailsOf("firstdelivery").contains("Full Quest Tree - Complete"));
		assertTrue(game.detailsOf("workbench").contains("Crafting Branch - Complete"));
		assertTrue(game.detailsOf("sparring").contains("Combat Branch - Open"));
	}

	@Test
	void aCarvedPumpkinOnGlowstoneBuildsAGolem() {
		buildBody();
		// Glowstone is placed on three neighbours of BODY. After the use, BODY and two of them are
		// air and the third stays, so only that pair counts toward the golem.
		world.setBlockState(BODY.method_10093(class_2350.field_11034), glowstone());
		world.setBlockState(BODY.method_10093(class_2350.field_11039), glowstone());
		world.setBlockState(BODY.method_10093(class_2350.field_11043), glowstone());
		// The golem is expected to face yaw 90, the same as the player's, and to stand centred on
		// BODY at 0.5, 64, 0.5.
		game.player.method_5808(3, 64, 3, 90.0F, 0.0F);
		// Two items are held so that the remaining count of 1 shows that exactly one was used up.
		hold(class_1802.field_17519, 2);

		assertEquals(class_1269.field_52422, useOnBody(game.player, class_2350.field_11036));
		assertTrue(world.method_8320(BODY).method_26215());
		assertTrue(world.method_8320(BODY.method_10093(class_2350.field_11034)).method_26215());
		assertTrue(world.method_8320(BODY.method_10093(class_2350.field_11039)).method_26215());
		assertFalse(world.method_8320(BODY.method_10093(class_2350.field_11043)).method_26215());
		assertEquals(1, game.player.method_5998(class_1268.field_5808).method_7947());
		class_11573 golem = golems().getFirst();
		assertEquals(List.of(0.5, 64.0, 0.5, 90.0), List.of(golem.getX(), golem.getY(), golem.getZ(), (double) golem.method_36454()));
		assertTrue(golem.isGlowing() && golem.isCustomNameVisible());
		assertEquals("Glowstone Golem", golem.method_5477().getString());
		assertSame(class_124.field_1054, ((class_5250) golem.method_5477()).getFormatting());
		assertTrue(golem.method_5752().contains("fatigue_dependent_example.glowstone_golem"));
	}

	@Test
	void aCreativePlayerKeepsTheJackOLantern() {
		buildBody();
		// With this ability flag set, the use still builds a golem but leaves the held count
		// unchanged.
		game.player.method_31549().field_7477 = true;
		hold(class_1802.field_8693, 1);
		assertEquals(class_1269.field_52422, useOnBody(game.player, class_2350.field_11036));
		assertEquals(1, game.player.method_5998(class_1268.field_5808).method_7947());
		assertEquals(1, golems().size());
	}

	@Test
	void anythingElsePassesAndChangesNothing() {
		buildBody();
		hold(class_1802.field_8831, 1);
		// The cases that must pass are the wrong held item, the right item on another face, a
		// block above BODY, and BODY not being glowstone. None of them may use up an item or add a
		// golem.
		assertEquals(class_1269.field_5811, useOnBody(game.player, class_2350.field_11036));
		hold(class_1802.field_17519, 1);
		assertEquals(class_1269.field_5811, useOnBody(game.player, class_2350.field_11043));
		world.setBlockState(BODY.method_10093(class_2350.field_11036), glowstone());
		assertEquals(class_1269.field_5811, useOnBody(game.player, class_2350.field_11036));
		// Clears the block above BODY again, so the next case fails only because BODY itself is
		// not glowstone.
		world.method_8650(BODY.method_10093(class_2350.field_11036), false);
		world.setBlockState(BODY, new class_2248().getDefaultState());
		assertEquals(class_1269.field_5811, useOnBody(game.player, class_2350.field_11036));
		assertEquals(1, game.player.method_5998(class_1268.field_5808).method_7947());
		assertTrue(golems().isEmpty());

		class_1937 clientWorld = game.client.world;
		clientWorld.setBlockState(BODY, glowstone());
		game.client.field_1724.method_31548().setStack(0, new class_1799(class_1802.field_17519, 1));
		// On the client the use reports a different result from the server's, but it changes no
		// block and spawns nothing, and the server player's held count stays at 1.
		assertEquals(class_1269.field_5812, useOnBody(game.client.field_1724, class_2350.field_11036));
		assertTrue(clientWorld.method_8320(BODY).method_27852(class_2246.field_10171));
		assertTrue(clientWorld.getEntities().isEmpty() && golems().isEmpty());
		assertEquals(1, game.player.method_5998(class_1268.field_5808).method_7947());
	}

	@Test
	void onlyABuiltGolemDropsASigilWhereItDied() {
		buildBody();
		hold(class_1802.field_17519, 1);
		useOnBody(game.player, class_2350.field_11036);
		golems().getFirst().kill(new class_1282("generic"));
		assertEquals(List.of(FatigueDependentMod.PATH_SIGIL), drops());
		class_1542 sigil = (class_1542) world.getEntities().getFirst();
		// The sigil must be one item at the golem's own position, 0.5, 64, 0.5.
		assertEquals(List.of(0.5, 64.0, 0.5, 1.0), List.of(sigil.getX(), sigil.getY(), sigil.getZ(), (double) sigil.getStack().method_7947()));

		// Cleared so that the egg-made golem and the player start from an empty world. Neither of
		// their deaths may add any entity.
		world.getEntities().clear();
		class_11573 fromEgg = FatigueDependentMod.GLOWSTONE_GOLEM.create(world);
		world.method_8649(fromEgg);
		fromEgg.kill(new class_1282("generic"));
		game.player.kill(new class_1282("generic"));
		assertTrue(world.getEntities().isEmpty());
	}

	@Test
	void aCompleteQuestIsClaimedRewardedAnnouncedAndSynced() {
		game.give(class_1802.field_8831, 4);
		// Four of the item meet firstdelivery's requirement. The claim adds the tag, gives three
		// reward items, broadcasts once, and syncs the claim back to the client.
		ClientPlayNetworking.send(new FetchQuestClaimPayload("firstdelivery"));

		assertTrue(game.player.method_5752().contains(FatigueDependentMod.claimTag("firstdelivery")));
		assertEquals(3, FetchQuestData.count(game.player.method_31548(), class_1802.field_8229));
		class_5250 message = (class_5250) game.server.method_3760().getBroadcasts().getFirst();
		assertEquals("Tester completed the First Delivery quest!", message.getString());
		assertSame(class_124.field_1060, ((class_5250) message.getSiblings().getFirst()).getFormatting());
		assertTrue(game.detailsOf("firstdelivery").contains("Full Quest Tree - Complete"));
	}

	@Test
	void fourPumpkinSeedsCompleteTheCarvedSeedQuest() {
		game.give(class_1802.field_8706, 4);
		ClientPlayNetworking.send(new FetchQuestClaimPayload("carvedseed"));
		assertTrue(game.player.method_5752().contains(FatigueDependentMod.claimTag("carvedseed")));
		assertEquals(1, FetchQuestData.count(game.player.method_31548(), class_1802.field_17518));
	}

	@Test
	void aRewardThatDoesNotFitIsDropped() {
		// Slots 1 onward hold full stacks of the quest's item, which also meet its requirement,
		// and slot 0 is left as join set it. The claim succeeds, and with no room the reward
		// becomes a dropped item.
		for (int slot = 1; slot < class_1661.MAIN_SIZE; slot++) {
			game.player.method_31548().setStack(slot, new class_1799(class_1802.field_8831, 64));
		}
		ClientPlayNetworking.send(new FetchQuestClaimPayload("firstdelivery"));
		assertEquals(List.of(class_1802.field_8229), drops());
	}

	@Test
	void unknownRepeatedLockedAndUnfinishedClaimsChangeNothing() {
		game.give(class_1802.field_8831, 4);
		game.give(class_1802.field_8583, 16);
		game.give(class_1802.field_8684, 8);
		// An unknown id, the locked woodcache and workbench must all leave the tags at the starter
		// tag alone and send no broadcast.
		ClientPlayNetworking.send(new FetchQuestClaimPayload("nosuchquest"));
		ClientPlayNetworking.send(new FetchQuestClaimPayload("woodcache"));
		ClientPlayNetworking.send(new FetchQuestClaimPayload("workbench"));
		assertEquals(List.of("fatigue_dependent_example.received_starter_quest_journal"), List.copyOf(game.player.method_5752()));
		assertTrue(game.server.method_3760().getBroadcasts().isEmpty());

		ClientPlayNetworking.send(new FetchQuestClaimPayload("firstdelivery"));
		// The second claim of the same quest gives no second reward and no second broadcast: the
		// count stays 3 and there is one broadcast.
		ClientPlayNetworking.send(new FetchQuestClaimPayload("firstdelivery"));
		assertEquals(3, FetchQuestData.count(game.player.method_31548(), class_1802.field_8229));
		assertEquals(1, game.server.method_3760().getBroadcasts().size());
	}

	private void buildBody() {
		world.setBlockState(BODY, glowstone());
	}

	private static class_2680 glowstone() {
		return class_2246.field_10171.getDefaultState();
	}

	private void hold(class_1792 item, int count) {
		game.player.method_31548().setStack(0, new class_1799(item, count));
	}

	/**
	 * Builds the hit on BODY's given face and uses the main hand, which hold filled through slot
	 * 0.
	 */
	private static class_1269 useOnBody(class_1657 player, class_2350 side) {
		return player.useOnBlock(class_1268.field_5808, new class_3965(BODY, side));
	}

	private List<class_11573> golems() {
		return world.getEntities().stream().filter(class_11573.class::isInstance).map(class_11573.class::cast).toList();
	}

	/**
	 * Only item entities count, and each is reduced to its stack's item, so the count and position
	 * are checked separately.
	 */
	private List<class_1792> drops() {
		return world.getEntities().stream().filter(class_1542.class::isInstance).map(entity -> ((class_1542) entity).getStack().getItem()).toList();
	}
}
