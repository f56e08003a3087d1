// Stand-in for the game's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	/**
	 * Exact here; the game looks the value up in a table, so results differ slightly.
	 */
	public static float method_15362(float value) {
		return (float) Math.cos(value);
	}
}
