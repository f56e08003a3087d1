// Stand-in for the game's Block (class_2248): a kind of block with its one state.
package net.minecraft;

public class class_2248 {
	private final class_2680 defaultState = new class_2680(this);

	public class_2680 getDefaultState() {
		return defaultState;
	}
}
