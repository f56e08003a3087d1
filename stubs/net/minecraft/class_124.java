// Stand-in for the game's Formatting (class_124): the text colours the mod uses.
package net.minecraft;

public enum class_124 {
	/** Green. */
	field_1060,
	/** Yellow. */
	field_1054
}
