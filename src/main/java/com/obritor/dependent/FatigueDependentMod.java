/*
 * Registers the quest mod's network payloads, items, glowstone golem entity and creative tab, then
 * hooks server events into a fetch-quest loop. All per-player progress lives in string tags on the
 * player: one tag records that the starter journal was given, and each claimed quest adds a tag
 * built by claimTag, which prerequisitesClaimed and syncClaimedQuests read back. A claim request
 * from the client is checked on the server thread, rewarded, announced to every player and then
 * synced back to the client. Golems built by right-clicking a glowstone block are tagged, and only
 * tagged entities drop a path sigil on death. The announcement setting is switched off again on
 * server start and on every join.
 */
package com.obritor.dependent;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_11573;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Top-level wiring for the quest loop: registers payloads/items/entity/item group, listens for server boot/join, golem
 * summoning, golem death, and quest claims, and keeps vanilla advancement chatter disabled.
 */
public final class FatigueDependentMod implements ModInitializer {
	public static final String MOD_ID = "fatigue_dependent_example";
	/**
	 * Stored on the player, so the journal is handed out once per player and not again on a
	 * rejoin.
	 */
	private static final String STARTER_BOOK_TAG = "fatigue_dependent_example.received_starter_quest_journal";
	/**
	 * Joined with a quest id to form the claim tag: quest "wood" gives
	 * "fatigue_dependent_example.claimed.wood". The claim check, prerequisite check and sync all
	 * rebuild tags through claimTag, so they all depend on this one prefix.
	 */
	private static final String QUEST_CLAIM_TAG_PREFIX = "fatigue_dependent_example.claimed.";
	/**
	 * Added only by tryBuildGlowstoneGolem, and the death handler drops a sigil only for entities
	 * that carry it.
	 */
	private static final String GLOWSTONE_GOLEM_TAG = "fatigue_dependent_example.glowstone_golem";
	public static final class_2960 QUEST_JOURNAL_ID = id("quest_journal");
	public static final class_2960 PATH_SIGIL_ID = id("path_sigil");
	public static final class_2960 GLOWSTONE_GOLEM_ID = id("glowstone_golem");
	public static final class_2960 GLOWSTONE_GOLEM_SPAWN_EGG_ID = id("glowstone_golem_spawn_egg");
	public static final QuestJournalItem QUEST_JOURNAL = new QuestJournalItem(new class_1792.class_1793()
			.method_63686(class_5321.method_29179(class_7924.field_41197, QUEST_JOURNAL_ID)).method_7889(1));
	public static final class_1792 PATH_SIGIL = new class_1792(new class_1792.class_1793()
			.method_63686(class_5321.method_29179(class_7924.field_41197, PATH_SIGIL_ID)).method_7889(16));
	public static final class_1299<class_11573> GLOWSTONE_GOLEM = class_1299.class_1300
			.method_5903(class_11573::new, class_1311.field_6294)
			.method_17687(0.9F, 1.45F)
			.method_55687(1.25F)
			.method_27299(8)
			.method_27300(3)
			.method_5905(class_5321.method_29179(class_7924.field_41266, GLOWSTONE_GOLEM_ID));
	public static final class_1826 GLOWSTONE_GOLEM_SPAWN_EGG = new class_1826(new class_1792.class_1793()
			.method_63686(class_5321.method_29179(class_7924.field_41197, GLOWSTONE_GOLEM_SPAWN_EGG_ID)).method_72499(GLOWSTONE_GOLEM));
	/**
	 * The creative tab lists the journal, the sigil and the spawn egg, in that order, with the
	 * journal as its icon.
	 */
	public static final class_1761 QUESTS_GROUP = FabricItemGroup.builder()
			.method_47321(class_2561.method_43471("itemGroup.fatigue_dependent_example.quests"))
			.method_47320(() -> new class_1799(QUEST_JOURNAL))
			.method_47317((context, entries) -> {
				entries.method_45421(QUEST_JOURNAL);
				entries.method_45421(PATH_SIGIL);
				entries.method_45421(GLOWSTONE_GOLEM_SPAWN_EGG);
			}).method_47324();

	@Override
	public void onInitialize() {
		// The claim payload is registered for client-to-server traffic and the sync payload for
		// server-to-client traffic, each with its own codec.
		PayloadTypeRegistry.playC2S().register(FetchQuestClaimPayload.ID, FetchQuestClaimPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(FetchQuestSyncPayload.ID, FetchQuestSyncPayload.CODEC);
		class_2378.method_10230(class_7923.field_41178, QUEST_JOURNAL_ID, QUEST_JOURNAL);
		class_2378.method_10230(class_7923.field_41178, PATH_SIGIL_ID, PATH_SIGIL);
		class_2378.method_10230(class_7923.field_41177, GLOWSTONE_GOLEM_ID, GLOWSTONE_GOLEM);
		class_2378.method_10230(class_7923.field_41178, GLOWSTONE_GOLEM_SPAWN_EGG_ID, GLOWSTONE_GOLEM_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_44687, id("quests"), QUESTS_GROUP);
		FabricDefaultAttributeRegistry.register(GLOWSTONE_GOLEM, class_11573.method_72475());

		ServerLifecycleEvents.SERVER_STARTED.register(FatigueDependentMod::disableVanillaAdvancementAnnouncements);
		UseBlockCallback.EVENT.register(FatigueDependentMod::tryBuildGlowstoneGolem);
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
			// The handler leaves at once unless the dead entity carries the golem tag and its
			// world is a class_3218, so the one dropped sigil comes only from built golems on the
			// server side.
			if (!entity.method_5752().contains(GLOWSTONE_GOLEM_TAG) || !(entity.method_73183() instanceof class_3218 world)) {
				return;
			}
			entity.method_5775(world, new class_1799(PATH_SIGIL));
		});
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			disableVanillaAdvancementAnnouncements(server);
			// The tag is added before the journal is given, so a player whose inventory and drop
			// path both run still gets exactly one journal from this branch.
			if (!handler.method_32311().method_5752().contains(STARTER_BOOK_TAG)) {
				handler.method_32311().method_5780(STARTER_BOOK_TAG);
				// Hand over the starter journal, dropping it at the player's feet if the inventory is full
				if (!handler.method_32311().method_7270(new class_1799(QUEST_JOURNAL))) {
					handler.method_32311().method_7328(new class_1799(QUEST_JOURNAL), false);
				}
			}
			// Runs on every join, not only the first, so the client's claimed set is rebuilt after
			// each reconnect.
			syncClaimedQuests(handler.method_32311());
		});
		ServerPlayNetworking.registerGlobalReceiver(FetchQuestClaimPayload.ID, (payload, context) ->
				context.server().execute(() -> {
					class_3222 player = context.player();
					FetchQuestData.Quest quest = FetchQuestData.quest(payload.questId());
					// A request that fails any check is dropped without reply: an unknown id
					// (quest returns null), a quest already claimed (no double reward), unmet
					// prerequisites, or an inventory that isComplete rejects.
					if (quest == null || player.method_5752().contains(claimTag(quest.id())) || !prerequisitesClaimed(player.method_5752(), quest)
							|| !quest.isComplete(player.method_31548())) {
						return;
					}
					player.method_5780(claimTag(quest.id()));
					player.method_31548().method_7398(new class_1799(quest.reward().item(), quest.reward().count()));
					// Sends every player "<name> completed the <title> quest!", with the title
					// styled by field_1060.
					context.server().method_3760().method_43514(class_2561.method_43470(player.method_5477().getString() + " completed the ")
							.method_10852(class_2561.method_43470(quest.title()).method_27692(class_124.field_1060))
							.method_10852(class_2561.method_43470(" quest!")), false);
					// Resends the whole claimed set, so the journal screen shows the new claim.
					syncClaimedQuests(player);
				}));
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	public static String claimTag(String questId) {
		return QUEST_CLAIM_TAG_PREFIX + questId;
	}

	private static void disableVanillaAdvancementAnnouncements(MinecraftServer server) {
		server.method_30002().method_64395().method_76186(class_1928.field_19409, false, server);
	}

	/**
	 * Clicks that don't fit the pattern return field_5811. On the client a matching click returns
	 * field_5812 and changes nothing, and only the server removes the blocks, spawns the golem and
	 * returns field_52422.
	 */
	private static class_1269 tryBuildGlowstoneGolem(class_1657 player, class_1937 world,
			class_1268 hand, class_3965 hitResult) {
		class_1799 stack = player.method_5998(hand);
		if (!stack.method_31574(class_1802.field_17519) && !stack.method_31574(class_1802.field_8693)) {
			return class_1269.field_5811;
		}

		// headPos is the neighbour across the clicked face and bodyPos is one step method_10074
		// from it. The click needs face field_11036, a headPos that passes method_26215, and a
		// bodyPos of block field_10171.
		class_2338 headPos = hitResult.method_17777().method_10093(hitResult.method_17780());
		class_2338 bodyPos = headPos.method_10074();
		if (hitResult.method_17780() != class_2350.field_11036 || !world.method_8320(headPos).method_26215()
				|| !world.method_8320(bodyPos).method_27852(class_2246.field_10171)) {
			return class_1269.field_5811;
		}

		if (world.method_8608()) {
			return class_1269.field_5812;
		}

		// The cast is reached only after the client-side return above.
		class_3218 serverWorld = (class_3218) world;
		removeGlowstoneBody(serverWorld, bodyPos);
		// One held item is used up unless the player's field_7477 flag is set.
		if (!player.method_31549().field_7477) {
			stack.method_7934(1);
		}
		class_11573 golem = new class_11573(GLOWSTONE_GOLEM, serverWorld);
		// Centres the golem on the body block: a body at (10, 64, -3) puts it at (10.5, 64, -2.5),
		// turned to the player's yaw with zero pitch.
		golem.method_5808(bodyPos.method_10263() + 0.5D, bodyPos.method_10264(), bodyPos.method_10260() + 0.5D, player.method_36454(), 0.0F);
		golem.method_5834(true);
		golem.method_5665(class_2561.method_43470("Glowstone Golem").method_27692(class_124.field_1054));
		golem.method_5880(true);
		golem.method_5780(GLOWSTONE_GOLEM_TAG);
		serverWorld.method_8649(golem);
		return class_1269.field_52422;
	}

	/**
	 * The body block is always removed, but arms go only in opposite pairs along each of the two
	 * axes, so a lone arm block stays in the world.
	 */
	private static void removeGlowstoneBody(class_3218 world, class_2338 bodyPos) {
		world.method_8650(bodyPos, false);
		removeGlowstoneArmPair(world, bodyPos, class_2350.field_11034, class_2350.field_11039);
		removeGlowstoneArmPair(world, bodyPos, class_2350.field_11043, class_2350.field_11035);
	}

	private static void removeGlowstoneArmPair(class_3218 world, class_2338 bodyPos, class_2350 first, class_2350 second) {
		class_2338 firstPos = bodyPos.method_10093(first);
		class_2338 secondPos = bodyPos.method_10093(second);
		// Both sides must be glowstone: glowstone on field_11034 with none on field_11039 removes
		// neither block.
		if (world.method_8320(firstPos).method_27852(class_2246.field_10171) && world.method_8320(secondPos).method_27852(class_2246.field_10171)) {
			world.method_8650(firstPos, false);
			world.method_8650(secondPos, false);
		}
	}

	/**
	 * A quest with an empty prerequisite list passes at once.
	 */
	private static boolean prerequisitesClaimed(Set<String> tags, FetchQuestData.Quest quest) {
		for (String prerequisite : quest.prerequisites()) {
			if (!tags.contains(claimTag(prerequisite))) {
				return false;
			}
		}
		return true;
	}

	/** Pushes the player's claimed-quest set to their client so the journal screen can show claimed and unlocked quests. */
	private static void syncClaimedQuests(class_3222 player) {
		// Builds a comma-separated list of claimed ids in QUESTS order. With "a" and "c" claimed
		// it sends "a,c", and with none claimed an empty string. Claim tags whose ids are not in
		// QUESTS are never sent.
		StringBuilder builder = new StringBuilder();
		for (FetchQuestData.Quest quest : FetchQuestData.QUESTS) {
			if (player.method_5752().contains(claimTag(quest.id()))) {
				if (!builder.isEmpty()) {
					builder.append(',');
				}
				builder.append(quest.id());
			}
		}
		ServerPlayNetworking.send(player, new FetchQuestSyncPayload(builder.toString()));
	}
}
