// Stand-in for the game's ActionResult (class_1269).
package net.minecraft;

public enum class_1269 {
	/** Pass. */
	field_5811,
	/** Success. */
	field_5812,
	/** Success on the server. */
	field_52422
}
