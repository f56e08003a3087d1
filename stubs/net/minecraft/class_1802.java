// Stand-in for the game's Items (class_1802): the vanilla items the quests and the golem name, registered under minecraft:.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_16998 = register("sweet_berries");
	public static final class_1792 field_17518 = register("pumpkin");
	public static final class_1792 field_17519 = register("carved_pumpkin");
	public static final class_1792 field_17532 = register("kelp");
	public static final class_1792 field_20393 = register("purpur_block");
	public static final class_1792 field_20399 = register("end_stone");
	public static final class_1792 field_20412 = register("cobblestone");
	public static final class_1792 field_22018 = register("netherite_block");
	public static final class_1792 field_22019 = register("ancient_debris");
	public static final class_1792 field_22020 = register("netherite_ingot");
	public static final class_1792 field_22021 = register("netherite_scrap");
	public static final class_1792 field_33400 = register("raw_iron");
	public static final class_1792 field_37523 = register("sculk");
	public static final class_1792 field_38746 = register("echo_shard");
	public static final class_1792 field_38747 = register("recovery_compass");
	public static final class_1792 field_8091 = register("wooden_sword");
	public static final class_1792 field_8102 = register("bow");
	public static final class_1792 field_8107 = register("arrow");
	public static final class_1792 field_8118 = register("oak_planks");
	public static final class_1792 field_8137 = register("nether_star");
	public static final class_1792 field_8145 = register("flint");
	public static final class_1792 field_8155 = register("quartz");
	public static final class_1792 field_8176 = register("cooked_beef");
	public static final class_1792 field_8183 = register("blaze_powder");
	public static final class_1792 field_8207 = register("heart_of_the_sea");
	public static final class_1792 field_8229 = register("bread");
	public static final class_1792 field_8233 = register("chorus_fruit");
	public static final class_1792 field_8251 = register("compass");
	public static final class_1792 field_8255 = register("shield");
	public static final class_1792 field_8276 = register("string");
	public static final class_1792 field_8281 = register("obsidian");
	public static final class_1792 field_8287 = register("experience_bottle");
	public static final class_1792 field_8301 = register("end_crystal");
	public static final class_1792 field_8317 = register("wheat_seeds");
	public static final class_1792 field_8328 = register("netherrack");
	public static final class_1792 field_8403 = register("iron_pickaxe");
	public static final class_1792 field_8407 = register("paper");
	public static final class_1792 field_8434 = register("prismarine_crystals");
	public static final class_1792 field_8449 = register("ender_eye");
	public static final class_1792 field_8463 = register("golden_apple");
	public static final class_1792 field_8465 = register("crafting_table");
	public static final class_1792 field_8469 = register("glass_bottle");
	public static final class_1792 field_8477 = register("diamond");
	public static final class_1792 field_8511 = register("rotten_flesh");
	public static final class_1792 field_8529 = register("book");
	public static final class_1792 field_8535 = register("sponge");
	public static final class_1792 field_8547 = register("trident");
	public static final class_1792 field_8550 = register("bucket");
	public static final class_1792 field_8574 = register("potion");
	public static final class_1792 field_8583 = register("oak_log");
	public static final class_1792 field_8598 = register("enchanted_book");
	public static final class_1792 field_8600 = register("stick");
	public static final class_1792 field_8601 = register("glowstone_dust");
	public static final class_1792 field_8606 = register("bone");
	public static final class_1792 field_8613 = register("dragon_breath");
	public static final class_1792 field_8614 = register("phantom_membrane");
	public static final class_1792 field_8619 = register("repeater");
	public static final class_1792 field_8620 = register("iron_ingot");
	public static final class_1792 field_8634 = register("ender_pearl");
	public static final class_1792 field_8662 = register("prismarine_shard");
	public static final class_1792 field_8668 = register("beacon");
	public static final class_1792 field_8684 = register("spruce_log");
	public static final class_1792 field_8687 = register("emerald");
	public static final class_1792 field_8693 = register("jack_o_lantern");
	public static final class_1792 field_8695 = register("gold_ingot");
	public static final class_1792 field_8706 = register("pumpkin_seeds");
	public static final class_1792 field_8713 = register("coal");
	public static final class_1792 field_8725 = register("redstone");
	public static final class_1792 field_8740 = register("brewing_stand");
	public static final class_1792 field_8759 = register("lapis_lazuli");
	public static final class_1792 field_8773 = register("iron_block");
	public static final class_1792 field_8790 = register("nether_wart");
	public static final class_1792 field_8791 = register("wither_skeleton_skull");
	public static final class_1792 field_8801 = register("glowstone");
	public static final class_1792 field_8810 = register("torch");
	public static final class_1792 field_8815 = register("shulker_shell");
	public static final class_1792 field_8831 = register("dirt");
	public static final class_1792 field_8833 = register("elytra");
	public static final class_1792 field_8861 = register("wheat");
	public static final class_1792 field_8894 = register("blaze_rod");

	private class_1802() {
	}

	/**
	 * Every item here stacks to 64, unlike the game, where the ender pearl and bucket stack to 16
	 * and the swords, bow, shield, trident, pickaxe, potion, elytra and enchanted book to 1. Each
	 * is a plain item, so none of them places a block, unlike the game's block items such as
	 * cobblestone, obsidian or pumpkin.
	 */
	private static class_1792 register(String path) {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path));
		return class_2378.method_10230(class_7923.field_41178, key.value(), new class_1792(new class_1792.class_1793().method_63686(key)));
	}
}
