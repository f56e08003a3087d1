// Stand-in for the game's DefaultAttributeContainer (class_5132) and its Builder (class_5133).
package net.minecraft;

public final class class_5132 {
	private class_5132() {
	}

	public static final class class_5133 {
	}
}
