// Stand-in for the game's Blocks (class_2246): the blocks the mod names.
package net.minecraft;

public final class class_2246 {
	/** Air. */
	public static final class_2248 field_10124 = new class_2248();
	/** Glowstone. */
	public static final class_2248 field_10171 = new class_2248();

	private class_2246() {
	}
}
