/*
 * Builds one TestGame and checks that the registrations made by the fabric.mod.json entrypoints
 * are in place. It looks up the items and the golem entity type in the registries and checks stack
 * limits, default attributes, the spawn egg's entity type, and the item group with the order of
 * its stacks. It also checks that each payload type is registered in one direction only and has a
 * receiver on the receiving side, that the golem model layer and renderer are registered, and that
 * the journal opens the screen.
 */
package com.obritor.dependent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ModStartTest {
	@Test
	void theEntrypointsOfFabricModJsonRegisterTheServerAndClientParts() {
		// TestGame runs the entrypoints only if no earlier test in this JVM has, so these checks
		// hold whichever test runs first.
		TestGame game = new TestGame();

		assertSame(FatigueDependentMod.QUEST_JOURNAL, class_7923.field_41178.get(FatigueDependentMod.QUEST_JOURNAL_ID));
		assertSame(FatigueDependentMod.PATH_SIGIL, class_7923.field_41178.get(FatigueDependentMod.PATH_SIGIL_ID));
		assertSame(FatigueDependentMod.GLOWSTONE_GOLEM_SPAWN_EGG, class_7923.field_41178.get(FatigueDependentMod.GLOWSTONE_GOLEM_SPAWN_EGG_ID));
		assertSame(FatigueDependentMod.GLOWSTONE_GOLEM, class_7923.field_41177.get(FatigueDependentMod.GLOWSTONE_GOLEM_ID));
		// The journal stacks to 1 and the sigil to 16.
		assertEquals(1, FatigueDependentMod.QUEST_JOURNAL.getMaxCount());
		assertEquals(16, FatigueDependentMod.PATH_SIGIL.getMaxCount());
		assertTrue(class_1309.DEFAULT_ATTRIBUTES.containsKey(FatigueDependentMod.GLOWSTONE_GOLEM));
		assertSame(FatigueDependentMod.GLOWSTONE_GOLEM, FatigueDependentMod.GLOWSTONE_GOLEM_SPAWN_EGG.getEntityType());
		assertEquals("Glowstone Golem", FatigueDependentMod.GLOWSTONE_GOLEM.getName().getString());

		class_1761 group = class_7923.field_44687.get(FatigueDependentMod.id("quests"));
		assertEquals("Quests", group.getDisplayName().getString());
		// The group must list exactly these three items, in this order.
		assertEquals(List.of(FatigueDependentMod.QUEST_JOURNAL, FatigueDependentMod.PATH_SIGIL, FatigueDependentMod.GLOWSTONE_GOLEM_SPAWN_EGG),
				group.getDisplayStacks().stream().map(class_1799::getItem).toList());

		// The claim payload is registered only from client to server and the sync payload only
		// from server to client. Each has a receiver only on the side that receives it.
		assertTrue(PayloadTypeRegistry.playC2S().isRegistered(FetchQuestClaimPayload.ID));
		assertFalse(PayloadTypeRegistry.playS2C().isRegistered(FetchQuestClaimPayload.ID));
		assertTrue(PayloadTypeRegistry.playS2C().isRegistered(FetchQuestSyncPayload.ID));
		assertFalse(PayloadTypeRegistry.playC2S().isRegistered(FetchQuestSyncPayload.ID));
		assertTrue(ServerPlayNetworking.hasReceiver(FetchQuestClaimPayload.ID));

		assertTrue(ClientPlayNetworking.hasReceiver(FetchQuestSyncPayload.ID));
		assertNotNull(EntityModelLayerRegistry.get(GlowstoneGolemEntityModel.LAYER));
		assertNotNull(EntityRendererRegistry.get(FatigueDependentMod.GLOWSTONE_GOLEM));
		// Using the held item on the client is the end-to-end check that the client entrypoint's
		// wiring opens the journal screen.
		game.client.field_1724.useItem(class_1268.field_5808);
		assertInstanceOf(LibraryPoweredScreen.class, game.client.getCurrentScreen());
	}
}
