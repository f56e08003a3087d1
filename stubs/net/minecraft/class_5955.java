// Stand-in for the game's Oxidizable (class_5955) and its OxidationLevel (class_5811).
package net.minecraft;

public interface class_5955 {
	enum class_5811 {
		/** Unaffected. */
		field_28704
	}
}
