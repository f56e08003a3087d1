// Stand-in for the game's CopperGolemState (class_11577): what a copper golem is doing.
package net.minecraft;

public enum class_11577 {
	IDLE,
	GETTING_ITEM,
	GETTING_NO_ITEM,
	DROPPING_ITEM,
	DROPPING_NO_ITEM
}
