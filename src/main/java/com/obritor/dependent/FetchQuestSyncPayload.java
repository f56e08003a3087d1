/*
 * Network payload that carries the claimed quest ids as one string. ID names it with the mod's
 * fetch_quest_sync identifier, CODEC writes and reads that single field, and method_56479 returns
 * ID.
 */
package com.obritor.dependent;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record FetchQuestSyncPayload(String claimedQuestIds) implements class_8710 {
	public static final class_8710.class_9154<FetchQuestSyncPayload> ID = new class_8710.class_9154<>(FatigueDependentMod.id("fetch_quest_sync"));
	public static final class_9139<class_9129, FetchQuestSyncPayload> CODEC = class_9139.method_56434(class_9135.field_48554, FetchQuestSyncPayload::claimedQuestIds, FetchQuestSyncPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
