// Stand-in for the game's Direction (class_2350): the six faces of a block and their offsets.
package net.minecraft;

public enum class_2350 {
	/** Down. */
	field_11033(0, -1, 0),
	/** Up. */
	field_11036(0, 1, 0),
	/** North. */
	field_11043(0, 0, -1),
	/** South. */
	field_11035(0, 0, 1),
	/** West. */
	field_11039(-1, 0, 0),
	/** East. */
	field_11034(1, 0, 0);

	final int offsetX;
	final int offsetY;
	final int offsetZ;

	class_2350(int offsetX, int offsetY, int offsetZ) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}
}
