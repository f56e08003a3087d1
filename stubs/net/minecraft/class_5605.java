// Stand-in for the game's Dilation (class_5605): how far a cuboid is grown on each side.
package net.minecraft;

public record class_5605(float radius) {
	/** No growth. */
	public static final class_5605 field_27715 = new class_5605(0.0F);
}
