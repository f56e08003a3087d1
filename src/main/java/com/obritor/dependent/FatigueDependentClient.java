package com.obritor.dependent;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_310;

/**
 * Client-side setup: the journal screen opener, the glowstone golem renderer/model, and the `FetchQuestSyncPayload`
 * handler that mirrors the server's claimed-quest set into the client screen.
 */
public final class FatigueDependentClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The item only holds a Runnable; the screen is constructed here so the common item class
		// never references client-only screen types.
		QuestJournalItem.setOpener(() -> class_310.method_1551().method_1507(new LibraryPoweredScreen()));
		EntityModelLayerRegistry.registerModelLayer(GlowstoneGolemEntityModel.LAYER, GlowstoneGolemEntityModel::getTexturedModelData);
		EntityRendererRegistry.register(FatigueDependentMod.GLOWSTONE_GOLEM, GlowstoneGolemEntityRenderer::new);
		// Networking callbacks run off the client thread, so the screen update is handed to the
		// client executor before touching static screen state.
		ClientPlayNetworking.registerGlobalReceiver(FetchQuestSyncPayload.ID, (payload, context) ->
				context.client().execute(() -> LibraryPoweredScreen.setClaimedQuestIds(payload.claimedQuestIds())));
	}
}
