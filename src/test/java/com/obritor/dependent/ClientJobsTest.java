/*
 * Drives the journal screen through a TestGame client and checks the result in two ways: pixel
 * colours at fixed points of a 480 by 270 render, and the text drawn. Input reaches the screen
 * only through TestGame's click, select and detailsOf, or through direct mouseScrolled and
 * mouseDragged calls. The expected pixels assume TestGame.select has panned the chosen quest's
 * node into the first cell at 60,70. Claims and tracking are also checked on the server side,
 * through the player's tags and the server's broadcasts. The last two tests check the golem
 * renderer and the preferences file without using the screen.
 */
package com.obritor.dependent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11573;
import net.minecraft.class_11577;
import net.minecraft.class_11679;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_5955;
import net.minecraft.class_630;
import net.minecraft.class_927;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
	/**
	 * These four colours are the node fills that the state test expects for each quest state.
	 * THUMB and TRACK are the two colours of the scrollbar column at x 433.
	 */
	private static final int LOCKED = 0xFF171717;
	private static final int CLAIMED = 0xFF3C6A42;
	private static final int READY = 0xFF8A6730;
	private static final int OPEN = 0xFF27384C;
	private static final int THUMB = 0xFF4CC9A6;
	private static final int TRACK = 0xFF6F5A38;
	/**
	 * BUTTON_X and the three Y values are the click points of the Track, Check and Claim buttons
	 * in the details panel.
	 */
	private static final int BUTTON_X = 330;
	private static final int TRACK_Y = 141;
	private static final int CHECK_Y = 157;
	private static final int CLAIM_Y = 173;
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own server and
	 * joined player. TestGame still runs the mod's entrypoints only once per JVM.
	 */
	private final TestGame game = new TestGame();

	@Test
	void theJournalOpensTheScreenOnTheClientOnly() {
		// The client-side use must return a different result from the server-side use below, and
		// only the client-side use opens the screen.
		assertEquals(class_1269.field_5812, game.client.field_1724.useItem(class_1268.field_5808));
		assertInstanceOf(LibraryPoweredScreen.class, game.client.getCurrentScreen());
		game.client.method_1507(null);
		assertEquals(class_1269.field_52422, game.player.useItem(class_1268.field_5808));
		assertNull(game.client.getCurrentScreen());
	}

	@Test
	void theScreenDrawsTheTreeAndTheSelectedQuest() {
		// This is a static call made before the screen opens, so the first draw already shows
		// firstdelivery as claimed.
		LibraryPoweredScreen.setClaimedQuestIds("firstdelivery");
		game.client.method_1507(new LibraryPoweredScreen());
		// Drawing with the mouse at 0,0 hovers nothing. The later draws at 120,104 and 60,70 hover
		// a node and add its hover line to the text.
		class_332 context = game.draw(0, 0);
		assertEquals(0xFF8A7349, context.getPixel(30, 24));
		assertEquals(0xFF8A7349, context.getPixel(449, 199));
		// Four nodes in the one frame are expected to show the four state colours, in this order.
		assertEquals(List.of(CLAIMED, READY, OPEN, LOCKED),
				List.of(context.getPixel(289, 67), context.getPixel(115, 99), context.getPixel(231, 99), context.getPixel(231, 163)));
		assertEquals(0xFF8A7349, context.getPixel(270, 100));
		assertEquals(0xFF3F3526, context.getPixel(241, 125));
		// Wrapped lines are joined with spaces so that a phrase split across lines still matches.
		String text = String.join(" ", context.getDrawnText());
		for (String shown : List.of("Quest Journal", "100%", "-", "+", "First Delivery", "Full Quest Tree - Complete",
				"Bring a few dirt blocks to prove the fetch board works.", "4/4", "0/4 Dirt", "Reward: 3x Bread", "Track", "Check", "Claimed")) {
			assertTrue(text.contains(shown), shown);
		}
		// With the details not yet scrolled, the thumb colour sits at the top of the scrollbar
		// column.
		assertEquals(THUMB, context.getPixel(433, 46));
		assertTrue(String.join(" ", game.draw(120, 104).getDrawnText()).contains("Tree Ledger Story Branch - Ready"));

		// detailsOf panned toolprep into the first cell, so the hover at 60,70 below lands on
		// toolprep's node. Its name is shown as "Locked Quest".
		String locked = game.detailsOf("toolprep");
		for (String shown : List.of("Requires: - Wood Cache - Workbench", "??? ", "Locked", "Reward: ???")) {
			assertTrue(locked.contains(shown), shown);
		}
		assertTrue(String.join(" ", game.draw(60, 70).getDrawnText()).contains("Locked Quest Crafting Branch - Locked"));
	}

	@Test
	void aClickOnANodeSelectsItAndTheWheelScrollsTheDetailsWithinTheirLimit() {
		class_437 screen = game.select("pathledger");
		// A wheel amount of +100 leaves the thumb at the top, and the single -1 step after it
		// moves the thumb off the top, so the top pixel turns TRACK. The next pair does the same
		// at the bottom end: -100 reaches the bottom, then +1 moves back up.
		screen.mouseScrolled(350, 80, 0, 100);
		screen.mouseScrolled(350, 80, 0, -1);
		assertEquals(TRACK, game.draw(0, 0).getPixel(433, 46));
		screen.mouseScrolled(350, 80, 0, -100);
		screen.mouseScrolled(350, 80, 0, 1);
		assertEquals(TRACK, game.draw(0, 0).getPixel(433, 133));
		// 60 + 58 * 2 = 176 is two columns to the right of the first cell, which here is
		// workbench. Selecting it returns the thumb to the top.
		assertTrue(game.click(60 + 58 * 2, 70));
		assertEquals(THUMB, game.draw(0, 0).getPixel(433, 46));
		assertTrue(game.text().contains("Workbench Crafting Branch"));
	}

	@Test
	void theZoomButtonsStepBetweenSeventyAndOneHundredThirtyPercent() {
		game.client.method_1507(new LibraryPoweredScreen());
		// Each click at 270,50 lowers the zoom by 15: 100 to 85, then 70, and the third click
		// stays at 70. Five clicks at 290,50 step 70, 85, 100, 115, 130, and the fifth click stays
		// at 130.
		game.click(270, 50);
		assertTrue(game.text().contains("85%"));
		game.click(270, 50);
		game.click(270, 50);
		assertTrue(game.text().contains("70%"));
		// At 70% the node three columns along is expected at x = 56 + 3 * 40 + 1 = 177.
		assertEquals(OPEN, game.draw(0, 0).getPixel(56 + 3 * 40 + 1, 66 + 22 + 1));
		for (int step = 0; step < 5; step++) {
			game.click(290, 50);
		}
		assertTrue(game.text().contains("130%"));
	}

	@Test
	void aDragOrTheWheelOverTheTreePansIt() {
		class_437 screen = game.select("workbench");
		// A drag that starts over the details panel at 350,80 is not handled and does not pan.
		// Over the tree, both the drag and the wheel return true.
		assertFalse(screen.mouseDragged(new class_11909(350, 80, 0), 50, 50));
		assertTrue(screen.mouseDragged(new class_11909(100, 100, 0), 10, 5));
		assertTrue(screen.mouseScrolled(100, 100, 0, 1));
		class_332 context = game.draw(0, 0);
		// The drag alone moves the first node's corner from 56,66 to 66,71. The pixel one row
		// under that stays dark and the node colour appears lower down, so the wheel moved the
		// tree down as well.
		assertEquals(OPEN, context.getPixel(66 + 1, 66 + 17 + 1));
		assertEquals(0xFF15120D, context.getPixel(66 + 1, 66 + 5 + 1));
	}

	@Test
	void trackTracksAnUnlockedQuestAndIgnoresALockedOne() {
		game.select("workbench");
		game.click(BUTTON_X, TRACK_Y);
		// workbench is still panned into the first cell, and its node now carries a mark in the
		// THUMB colour.
		assertEquals(THUMB, game.draw(0, 0).getPixel(56 + 17, 66 + 2));
		game.select("woodcache");
		// woodcache is locked, so this Track click must leave workbench as the tracked quest.
		game.click(BUTTON_X, TRACK_Y);
		assertTrue(game.detailsOf("workbench").contains("Crafting Branch - Tracked"));
		assertTrue(game.click(BUTTON_X, CHECK_Y));
		assertTrue(game.text().contains("Crafting Branch - Tracked"));
		// Neither Track nor Check claims anything, so the server records no broadcast.
		assertTrue(game.server.method_3760().getBroadcasts().isEmpty());
	}

	@Test
	void claimSendsOnlyAnUnlockedFinishedQuest() {
		game.give(class_1802.field_8583, 16);
		game.give(class_1802.field_8684, 8);
		game.select("woodcache");
		// woodcache is still locked, so Claim does nothing here, even with these items in the
		// inventory.
		game.click(BUTTON_X, CLAIM_Y);
		assertTrue(game.text().contains("Full Quest Tree - Locked"));
		game.select("firstdelivery");
		// This claim fails because the quest's items are not yet held, so the status stays
		// unclaimed and nothing is broadcast.
		game.click(BUTTON_X, CLAIM_Y);
		assertFalse(game.text().contains("Claimed"));
		assertTrue(game.server.method_3760().getBroadcasts().isEmpty());

		game.give(class_1802.field_8831, 4);
		// The stub's ClientPlayNetworking.send hands the claim to the server before returning, so
		// the server-side tag can be checked right after the click.
		game.click(BUTTON_X, CLAIM_Y);
		assertTrue(game.player.method_5752().contains(FatigueDependentMod.claimTag("firstdelivery")));
		assertTrue(game.text().contains("Claimed"));
	}

	@Test
	void theServersClaimedSetReplacesTheScreens() {
		game.player.method_5780(FatigueDependentMod.claimTag("firstdelivery"));
		// A join sends the server's claim tags to the client. Clearing the tags and joining again
		// turns woodcache back to Locked, so the client replaces its claimed set rather than
		// adding to it.
		game.server.join(game.client, "Tester");
		String claimed = game.detailsOf("firstdelivery");
		assertTrue(claimed.contains("Full Quest Tree - Complete") && claimed.contains("Claimed"));
		assertTrue(game.detailsOf("woodcache").contains("Full Quest Tree - Open"));

		game.player.method_5752().clear();
		game.server.join(game.client, "Tester");
		assertTrue(game.detailsOf("woodcache").contains("Full Quest Tree - Locked"));
	}

	@Test
	void theGolemRendererPosesTheModelFromTheGolem() {
		class_5607 data = EntityModelLayerRegistry.get(GlowstoneGolemEntityModel.LAYER).createModelData();
		assertEquals(List.of(64, 64), List.of(data.textureWidth(), data.textureHeight()));
		class_5617<class_11573> factory = EntityRendererRegistry.get(FatigueDependentMod.GLOWSTONE_GOLEM);
		class_927<class_11573, ?, ?> renderer = factory.create(new class_5617.class_5618());
		GlowstoneGolemEntityRenderer golemRenderer = (GlowstoneGolemEntityRenderer) renderer;
		class_630 root = golemRenderer.getModel().getRootPart();
		assertEquals(List.of("left_leg", "right_leg", "body", "left_arm", "right_arm", "head", "nose"), List.copyOf(root.getChildren().keySet()));

		class_11573 golem = FatigueDependentMod.GLOWSTONE_GOLEM.create(game.server.method_30002());
		// The expected head yaw is 30 - 10 = 20 degrees. The pitch of -45 is the one passed to
		// method_5808, and head and nose must both carry this pose.
		golem.headYaw = 30.0F;
		golem.bodyYaw = 10.0F;
		golem.method_5808(0, 0, 0, 10.0F, -45.0F);
		golem.limbSwingAmount = 3.0F;
		golem.setState(class_11577.GETTING_ITEM);
		golem.method_72466().start(7);
		// The state is filled from the golem first; method_2819 then poses the shared model from
		// that state alone.
		class_11679 state = golemRenderer.method_55269();
		golemRenderer.method_62355(golem, state, 0.0F);
		assertEquals(FatigueDependentMod.id("textures/entity/glowstone_golem/glowstone_golem.png"), golemRenderer.method_3885(state));
		assertEquals(class_5955.class_5811.field_28704, state.field_61811);
		assertEquals(class_11577.GETTING_ITEM, state.field_61812);
		assertTrue(state.field_61816.isRunning() && !state.field_61815.isRunning());
		assertEquals(Optional.empty(), state.field_62049);

		golemRenderer.getModel().method_2819(state);
		float yaw = (float) Math.toRadians(20);
		float pitch = (float) Math.toRadians(-45);
		for (String part : List.of("head", "nose")) {
			assertEquals(yaw, root.method_32086(part).field_3675, 1e-5F);
			assertEquals(pitch, root.method_32086(part).field_3654, 1e-5F);
		}
		assertEquals(List.of(-1.4F, 1.4F, 0.7F, -0.7F), List.of("left_leg", "right_leg", "left_arm", "right_arm").stream()
				.map(part -> Math.round(root.method_32086(part).field_3654 * 100) / 100.0F).toList());
	}

	@Test
	void journalPreferencesAreReadAndWrittenInTheConfigFolder() throws Exception {
		Path file = FabricLoader.getInstance().getConfigDir().resolve("fatigue-dependent-quest-journal.properties");
		// The file is deleted first, so load sees no file and must give false by default.
		Files.deleteIfExists(file);
		assertFalse(QuestJournalPreferences.load().showCompletedQuests());
		// The setter writes the file at once, and a fresh load reads the written value back.
		QuestJournalPreferences.load().setShowCompletedQuests(true);
		assertTrue(Files.readString(file).contains("showCompletedQuests=true"));
		assertTrue(QuestJournalPreferences.load().showCompletedQuests());
	}
}
