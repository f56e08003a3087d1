// Stand-in for the game's CopperGolemEntity (class_11573): a living entity with a state and five animation states.
package net.minecraft;

public class class_11573 extends class_1309 {
	private final class_7094 spinHeadAnimationState = new class_7094();
	private final class_7094 gettingItemAnimationState = new class_7094();
	private final class_7094 gettingNoItemAnimationState = new class_7094();
	private final class_7094 droppingItemAnimationState = new class_7094();
	private final class_7094 droppingNoItemAnimationState = new class_7094();
	private class_11577 state = class_11577.IDLE;

	public class_11573(class_1299<? extends class_11573> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Gives an empty attribute builder, unlike the game, which sets the golem's health and
	 * movement speed.
	 */
	public static class_5132.class_5133 method_72475() {
		return new class_5132.class_5133();
	}

	public class_11577 method_72476() {
		return state;
	}

	public void setState(class_11577 state) {
		this.state = state;
	}

	public class_7094 method_72463() {
		return spinHeadAnimationState;
	}

	public class_7094 method_72466() {
		return gettingItemAnimationState;
	}

	public class_7094 method_72467() {
		return gettingNoItemAnimationState;
	}

	public class_7094 method_72468() {
		return droppingItemAnimationState;
	}

	public class_7094 method_72469() {
		return droppingNoItemAnimationState;
	}
}
