package com.obritor.dependent;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client-to-server packet asking the server to claim the named fetch quest if its requirements are satisfied. */
public record FetchQuestClaimPayload(String questId) implements class_8710 {
	/**
	 * This id must match the C2S registration in FatigueDependentMod.onInitialize, or the packet
	 * cannot be sent or decoded.
	 */
	public static final class_8710.class_9154<FetchQuestClaimPayload> ID =
			new class_8710.class_9154<>(FatigueDependentMod.id("fetch_quest_claim"));
	/**
	 * Encodes only the quest id string; the server checks everything else on arrival.
	 */
	public static final class_9139<class_9129, FetchQuestClaimPayload> CODEC =
			class_9139.method_56434(class_9135.field_48554, FetchQuestClaimPayload::questId, FetchQuestClaimPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
