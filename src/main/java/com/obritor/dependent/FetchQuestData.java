/*
 * Defines a fixed, ordered list of fetch quests and the checks that decide whether a player's
 * inventory satisfies one. Each quest is built through the private quest, req and reward helpers,
 * names its prerequisites by id string, and carries a category, a column and row, and one reward.
 * Callers look a quest up by id with quest(String). isComplete compares each requirement's amount
 * with the total that count finds across the inventory's slots. The list is built once when the
 * class loads and cannot be changed, and nothing here keeps per-player state.
 */
package com.obritor.dependent;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Holds only static data and helpers; the private constructor means no instance can be created, so
 * everything is reached through the class itself.
 */
public final class FetchQuestData {
    private FetchQuestData() {
    }

    /**
     * Every prerequisite id in this list names a quest declared earlier in the list, and each id
     * appears once, so the entries already run in a valid order from roots such as firstdelivery
     * down to survivalcapstone. When adding a quest, keep its id unique, because quest(String)
     * returns the first match. Spell prerequisite ids exactly, since nothing here checks that they
     * resolve. Mind the helper argument orders: reward and prerequisites come before the
     * requirement varargs, req takes name before count, and reward takes count before name.
     */
    public static final List<Quest> QUESTS = List.of(
            quest("firstdelivery", "First Delivery", Category.ALL,
                    "Bring a few dirt blocks to prove the fetch board works.", 4, 0,
                    reward(class_1802.field_8229, 3, "Bread"), List.of(),
                    req(class_1802.field_8831, "Dirt", 4)),
            quest("pathledger", "Tree Ledger", Category.STORY,
                    "Keep the journal close. Some routes only make sense once they are written down.", 1, 1,
                    reward(class_1802.field_8407, 8, "Paper"), List.of(),
                    req(FatigueDependentMod.QUEST_JOURNAL, "Quest Journal", 1)),
            quest("carvedseed", "Carved Seed", Category.GATHERING,
                    "Bring a few pumpkin seeds. The journal presses the page flat around them.", 7, 1,
                    reward(class_1802.field_17518, 1, "Pumpkin"), List.of(),
                    req(class_1802.field_8706, "Pumpkin Seeds", 4)),

            quest("workbench", "Workbench", Category.CRAFTING,
                    "Start this branch with the block every longer craft leans on.", 3, 1,
                    reward(class_1802.field_8118, 8, "Oak Planks"), List.of(),
                    req(class_1802.field_8465, "Crafting Table", 1)),
            quest("sparring", "Sparring", Category.COMBAT,
                    "Bring a simple blade before the journal starts asking for real trophies.", 5, 1,
                    reward(class_1802.field_8229, 2, "Bread"), List.of(),
                    req(class_1802.field_8091, "Wooden Sword", 1)),
            quest("wayfinder", "Wayfinder", Category.EXPLORATION,
                    "Bring something that points somewhere else.", 8, 2,
                    reward(class_1802.field_8407, 12, "Paper"), List.of(),
                    req(class_1802.field_8251, "Compass", 1)),
            quest("woodcache", "Wood Cache", Category.ALL,
                    "Stockpile logs for tools, shelters, and early machines.", 3, 2,
                    reward(class_1802.field_8620, 4, "Iron Ingot"), List.of("firstdelivery"),
                    req(class_1802.field_8583, "Oak Logs", 16),
                    req(class_1802.field_8684, "Spruce Logs", 8)),
            quest("campfood", "Camp Food", Category.ALL,
                    "Bring something edible before the trip gets serious.", 5, 2,
                    reward(class_1802.field_8176, 4, "Steak"), List.of("firstdelivery"),
                    req(class_1802.field_8861, "Wheat", 12),
                    req(class_1802.field_16998, "Sweet Berries", 8)),
            quest("toolprep", "Tool Prep", Category.CRAFTING,
                    "Turn rough materials into basics for a longer run.", 3, 3,
                    reward(class_1802.field_8713, 16, "Coal"), List.of("woodcache", "workbench"),
                    req(class_1802.field_8118, "Oak Planks", 24),
                    req(class_1802.field_8600, "Sticks", 16)),
            quest("lighttheway", "Light the Way", Category.CRAFTING,
                    "Pack lights for caves and night travel.", 3, 4,
                    reward(class_1802.field_8403, 1, "Iron Pickaxe"), List.of("toolprep"),
                    req(class_1802.field_8810, "Torches", 32),
                    req(class_1802.field_8713, "Coal", 8)),
            quest("firstmine", "First Mine", Category.ALL,
                    "Bring back stone and metal from your first useful dig.", 4, 5,
                    reward(class_1802.field_8759, 8, "Lapis Lazuli"), List.of("lighttheway"),
                    req(class_1802.field_20412, "Cobblestone", 64),
                    req(class_1802.field_33400, "Raw Iron", 12)),
            quest("monsterproof", "Monster Proof", Category.COMBAT,
                    "Trade common monster drops to show you can survive at night.", 6, 3,
                    reward(class_1802.field_8255, 1, "Shield"), List.of("campfood", "sparring"),
                    req(class_1802.field_8511, "Rotten Flesh", 8),
                    req(class_1802.field_8606, "Bones", 6),
                    req(class_1802.field_8276, "String", 6)),
            quest("farmstart", "Farm Start", Category.ALL,
                    "Gather seeds and simple blocks for a permanent food source.", 3, 6,
                    reward(class_1802.field_8550, 1, "Bucket"), List.of("firstmine"),
                    req(class_1802.field_8317, "Wheat Seeds", 16),
                    req(class_1802.field_8831, "Dirt", 32)),
            quest("netherprep", "Nether Prep", Category.CRAFTING,
                    "Bring materials for a safer first trip through a portal.", 5, 6,
                    reward(class_1802.field_8281, 6, "Obsidian"), List.of("firstmine", "monsterproof"),
                    req(class_1802.field_8620, "Iron Ingots", 12),
                    req(class_1802.field_8145, "Flint", 3),
                    req(class_1802.field_8176, "Steak", 8)),
            quest("redstonetest", "Redstone Test", Category.ALL,
                    "Collect early circuit materials.", 1, 6,
                    reward(class_1802.field_8619, 4, "Repeater"), List.of("firstmine"),
                    req(class_1802.field_8725, "Redstone Dust", 32),
                    req(class_1802.field_8155, "Quartz", 8)),
            quest("netherhaul", "Nether Haul", Category.EXPLORATION,
                    "Bring proof that you crossed into hotter territory.", 6, 7,
                    reward(class_1802.field_8463, 1, "Golden Apple"), List.of("netherprep", "wayfinder"),
                    req(class_1802.field_8328, "Netherrack", 64),
                    req(class_1802.field_8601, "Glowstone Dust", 16),
                    req(class_1802.field_8894, "Blaze Rods", 2)),
            quest("carvedomen", "Carved Omen", Category.GATHERING,
                    "Bring a carved pumpkin and a little light. The journal refuses to explain why.", 7, 8,
                    reward(class_1802.field_8693, 1, "Jack o'Lantern"), List.of("carvedseed", "netherhaul"),
                    req(class_1802.field_17519, "Carved Pumpkin", 1),
                    req(class_1802.field_8601, "Glowstone Dust", 16)),
            quest("glowstonegolem", "The Carved Giant", Category.GATHERING,
                    "Build the pattern hinted by the omen, then bring back its tree sigil.", 7, 9,
                    reward(class_1802.field_8801, 4, "Glowstone"), List.of("carvedomen"),
                    req(FatigueDependentMod.PATH_SIGIL, "Tree Sigil", 1)),
            quest("brewingkit", "Brewing Kit", Category.CRAFTING,
                    "Gather enough parts to start potion work.", 5, 8,
                    reward(class_1802.field_8740, 1, "Brewing Stand"), List.of("netherhaul"),
                    req(class_1802.field_8894, "Blaze Rod", 1),
                    req(class_1802.field_8790, "Nether Wart", 8),
                    req(class_1802.field_8469, "Glass Bottles", 3)),
            quest("mapwork", "Map Work", Category.EXPLORATION,
                    "Assemble basic navigation supplies.", 1, 7,
                    reward(class_1802.field_8251, 1, "Compass"), List.of("redstonetest", "wayfinder"),
                    req(class_1802.field_8407, "Paper", 24),
                    req(class_1802.field_8725, "Redstone Dust", 8),
                    req(class_1802.field_8620, "Iron Ingots", 4)),
            quest("villagebarter", "Village Barter", Category.EXPLORATION,
                    "Trade up into emeralds and bring them back.", 1, 8,
                    reward(class_1802.field_8287, 8, "Bottle o' Enchanting"), List.of("mapwork"),
                    req(class_1802.field_8687, "Emeralds", 6),
                    req(class_1802.field_8529, "Books", 3)),
            quest("enchanting", "Enchanting Table", Category.CRAFTING,
                    "Collect the pieces for enchanting.", 2, 9,
                    reward(class_1802.field_8598, 1, "Enchanted Book"), List.of("villagebarter"),
                    req(class_1802.field_8477, "Diamonds", 2),
                    req(class_1802.field_8281, "Obsidian", 4),
                    req(class_1802.field_8529, "Book", 1)),
            quest("strongholdclue", "Stronghold Clue", Category.EXPLORATION,
                    "Bring ender materials for the next route.", 4, 10,
                    reward(class_1802.field_8634, 4, "Ender Pearl"), List.of("brewingkit", "enchanting"),
                    req(class_1802.field_8634, "Ender Pearls", 4),
                    req(class_1802.field_8183, "Blaze Powder", 8)),
            quest("oceanstop", "Ocean Stop", Category.EXPLORATION,
                    "Collect a few sea materials before the final stretch.", 0, 9,
                    reward(class_1802.field_8207, 1, "Heart of the Sea"), List.of("mapwork"),
                    req(class_1802.field_8662, "Prismarine Shards", 12),
                    req(class_1802.field_17532, "Kelp", 24)),
            quest("witherproof", "Wither Proof", Category.COMBAT,
                    "Bring rarer combat trophies to prove you can survive bigger fights.", 4, 11,
                    reward(class_1802.field_22021, 2, "Netherite Scrap"), List.of("strongholdclue"),
                    req(class_1802.field_8463, "Golden Apple", 1),
                    req(class_1802.field_8791, "Wither Skeleton Skull", 1),
                    req(class_1802.field_8894, "Blaze Rods", 4)),
            quest("finaldelivery", "Final Delivery", Category.STORY,
                    "Trade the final material bundle for a better payout.", 4, 12,
                    reward(class_1802.field_8477, 3, "Diamond"), List.of("pathledger", "witherproof", "glowstonegolem"),
                    req(class_1802.field_8477, "Diamond", 1),
                    req(class_1802.field_8695, "Gold Ingots", 8),
                    req(class_1802.field_22021, "Netherite Scrap", 1)),
            quest("portaleyes", "Portal Eyes", Category.CRAFTING,
                    "Prepare the eyes that point toward the stronghold.", 4, 13,
                    reward(class_1802.field_8449, 8, "Eye of Ender"), List.of("finaldelivery"),
                    req(class_1802.field_8634, "Ender Pearls", 8),
                    req(class_1802.field_8183, "Blaze Powder", 8)),
            quest("endkit", "End Kit", Category.COMBAT,
                    "Pack a proper dragon kit before stepping through.", 4, 14,
                    reward(class_1802.field_8463, 2, "Golden Apple"), List.of("portaleyes"),
                    req(class_1802.field_8449, "Eyes of Ender", 8),
                    req(class_1802.field_8102, "Bow", 1),
                    req(class_1802.field_8107, "Arrows", 48),
                    req(class_1802.field_8574, "Potion", 1)),
            quest("endlanding", "End Landing", Category.EXPLORATION,
                    "Bring proof from the End island.", 5, 15,
                    reward(class_1802.field_8477, 4, "Diamond"), List.of("endkit"),
                    req(class_1802.field_20399, "End Stone", 32),
                    req(class_1802.field_8281, "Obsidian", 8)),
            quest("dragonsample", "Dragon Sample", Category.STORY,
                    "Collect dragon breath and keep the journey moving.", 4, 16,
                    reward(class_1802.field_8301, 1, "End Crystal"), List.of("finaldelivery", "endlanding"),
                    req(class_1802.field_8613, "Dragon's Breath", 2),
                    req(class_1802.field_8469, "Glass Bottles", 8)),
            quest("outerend", "Outer End", Category.EXPLORATION,
                    "Gather city materials from the outer islands.", 6, 17,
                    reward(class_1802.field_20393, 24, "Purpur Block"), List.of("dragonsample"),
                    req(class_1802.field_8233, "Chorus Fruit", 16),
                    req(class_1802.field_8815, "Shulker Shells", 2)),
            quest("elytraproof", "Elytra Proof", Category.EXPLORATION,
                    "Show an elytra without losing it on claim.", 7, 18,
                    reward(class_1802.field_8614, 8, "Phantom Membrane"), List.of("outerend"),
                    req(class_1802.field_8833, "Elytra", 1),
                    req(class_1802.field_8815, "Shulker Shells", 4)),
            quest("monumentcore", "Monument Core", Category.EXPLORATION,
                    "Dive into a monument and bring back sea loot.", 0, 10,
                    reward(class_1802.field_8547, 1, "Trident"), List.of("oceanstop"),
                    req(class_1802.field_8434, "Prismarine Crystals", 12),
                    req(class_1802.field_8535, "Sponge", 1),
                    req(class_1802.field_8207, "Heart of the Sea", 1)),
            quest("ancienthaul", "Ancient Haul", Category.ALL,
                    "Mine the dangerous debris needed for netherite.", 3, 12,
                    reward(class_1802.field_22021, 2, "Netherite Scrap"), List.of("witherproof"),
                    req(class_1802.field_22019, "Ancient Debris", 3)),
            quest("netheritebundle", "Netherite Bundle", Category.CRAFTING,
                    "Assemble a netherite ingot bundle for the next branch.", 2, 13,
                    reward(class_1802.field_22020, 1, "Netherite Ingot"), List.of("ancienthaul"),
                    req(class_1802.field_22021, "Netherite Scrap", 4),
                    req(class_1802.field_8695, "Gold Ingots", 4)),
            quest("deepdark", "Deep Dark", Category.EXPLORATION,
                    "Fetch strange materials from the deep dark.", 1, 14,
                    reward(class_1802.field_38747, 1, "Recovery Compass"), List.of("netheritebundle"),
                    req(class_1802.field_37523, "Sculk", 16),
                    req(class_1802.field_38746, "Echo Shards", 4)),
            quest("beaconbase", "Beacon Base", Category.COMBAT,
                    "Bring the wither trophy and enough metal to build around it.", 2, 15,
                    reward(class_1802.field_8668, 1, "Beacon"), List.of("deepdark"),
                    req(class_1802.field_8137, "Nether Star", 1),
                    req(class_1802.field_8773, "Iron Blocks", 9)),
            quest("survivalcapstone", "Survival Capstone", Category.ALL,
                    "One last inventory check across the whole playthrough.", 4, 19,
                    reward(class_1802.field_22018, 1, "Netherite Block"), List.of("beaconbase", "elytraproof", "monumentcore"),
                    req(class_1802.field_8833, "Elytra", 1),
                    req(class_1802.field_8668, "Beacon", 1),
                    req(class_1802.field_8613, "Dragon's Breath", 4),
                    req(class_1802.field_8477, "Diamonds", 8))
    );

    /**
     * Each branch constant carries a long displayName and a one-character tabName read through the
     * accessors below. ALL, whose display name is Full Quest Tree, is also given directly to
     * quests such as firstdelivery and survivalcapstone, not only to a whole-tree view.
     */
    public enum Category {
        ALL("Full Quest Tree", "T"),
        STORY("Story Branch", "S"),
        GATHERING("Carved Branch", "?"),
        CRAFTING("Crafting Branch", "C"),
        COMBAT("Combat Branch", "!"),
        EXPLORATION("Exploration Branch", "?");

        private final String displayName;
        private final String tabName;

        Category(String displayName, String tabName) {
            this.displayName = displayName;
            this.tabName = tabName;
        }

        public String displayName() {
            return this.displayName;
        }

        public String tabName() {
            return this.tabName;
        }
    }

    /**
     * One item a quest asks for: isComplete passes this entry only when count reports at least
     * this many of item across the inventory. name is a separate label string, so it can differ
     * from the item's own name, as with "Oak Logs" or "Books".
     */
    public record Requirement(class_1792 item, String name, int count) {
    }

    /**
     * Field order is item, count, name, unlike Requirement's item, name, count. rewardText reads
     * count and name, so reward(..., 3, "Bread") produces "Reward: 3x Bread".
     */
    public record Reward(class_1792 item, int count, String name) {
    }

    /**
     * requirements holds the varargs passed to the quest helper as a List.of list, and
     * prerequisites holds other quests' ids rather than Quest objects, so resolving them goes
     * through quest(String). Across the list, column values run from 0 to 8 and row values from 0
     * to 19.
     */
    public record Quest(String id, String title, Category category, String description, int column, int row, List<Requirement> requirements,
                        Reward reward, List<String> prerequisites) {
        /**
         * Builds the text from the reward's label, not from the item, so the label must be kept in
         * step with the item by hand.
         */
        public String rewardText() {
            return "Reward: " + this.reward.count() + "x " + this.reward.name();
        }

        /**
         * Looks only at the inventory; prerequisites are not consulted, and the loop stops at the
         * first requirement that falls short. Example for firstmine: cobblestone in stacks of 40
         * and 30 totals 70, which passes the 64, but 11 raw iron is below 12, so the result is
         * false. Each requirement is counted on its own, so two requirements naming the same item
         * would each be compared with the full total rather than sharing it. A quest with an empty
         * requirement list would return true.
         */
        public boolean isComplete(class_1661 inventory) {
            for (Requirement requirement : this.requirements) {
                // count rescans every slot for each requirement, so the work grows with the number
                // of requirements times the inventory size.
                if (count(inventory, requirement.item()) < requirement.count()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Linear scan of QUESTS in declaration order. It returns the first quest whose id equals
     * questId exactly (case-sensitive), or null when none does. A null questId just finds nothing,
     * since equals is called on each quest's own id.
     */
    public static Quest quest(String questId) {
        for (Quest quest : QUESTS) {
            if (quest.id().equals(questId)) {
                return quest;
            }
        }
        // Callers must handle null here; it is how an unknown or misspelled id, such as a
        // prerequisite typo, shows up.
        return null;
    }

    // Total number of the given item across every inventory slot.
    public static int count(class_1661 inventory, class_1792 item) {
        // Starts at zero, so an item found in no slot gives 0 and fails any requirement with a
        // positive count.
        int count = 0;
        // The armour and off hand slots are included, not only the main grid.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            // Only stacks of exactly this item are added, and counts are summed however they are
            // split across slots; stacks of 64 and 10 give 74.
            if (stack.method_31574(item)) {
                count += stack.method_7947();
            }
        }
        return count;
    }

    /**
     * Overload of the public quest(String) lookup, told apart by its parameter list. It reorders
     * its arguments into the record's order, with requirements before reward. The varargs are
     * wrapped with List.of, so the list cannot be changed afterwards and a null requirement would
     * throw while the class loads.
     */
    private static Quest quest(String id, String title, Category category, String description, int column, int row, Reward reward,
                               List<String> prerequisites, Requirement... requirements) {
        return new Quest(id, title, category, description, column, row, List.of(requirements), reward, prerequisites);
    }

    /**
     * Shorthand that keeps the long QUESTS list readable; arguments pass straight to the
     * Requirement record in its own item, name, count order.
     */
    private static Requirement req(class_1792 item, String name, int count) {
        return new Requirement(item, name, count);
    }

    /**
     * Passes arguments straight to Reward in item, count, name order, the reverse of req for the
     * last two.
     */
    private static Reward reward(class_1792 item, int count, String name) {
        return new Reward(item, count, name);
    }
}
