// Stand-in for the game's PlayerInventory (class_1661): 36 main slots, 4 armour slots and the off hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
	public static final int MAIN_SIZE = 36;
	public static final int OFF_HAND_SLOT = 40;
	private final class_1657 player;
	private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(41, class_1799.EMPTY));
	public int selectedSlot;

	public class_1661(class_1657 player) {
		this.player = player;
	}

	public int method_5439() {
		return stacks.size();
	}

	public class_1799 method_5438(int slot) {
		return stacks.get(slot);
	}

	public void setStack(int slot, class_1799 stack) {
		stacks.set(slot, stack);
	}

	/** Moves as much of the stack as fits into stacks of its item, then into empty main slots; true when all of it fit. */
	public boolean insert(class_1799 stack) {
		int maxCount = stack.isEmpty() ? 0 : stack.getItem().getMaxCount();
		// This pass also merges into the armour slots here, while the game merges only into main
		// and off-hand slots.
		for (int slot = 0; slot < stacks.size() && !stack.isEmpty(); slot++) {
			class_1799 held = stacks.get(slot);
			if (held.method_31574(stack.getItem())) {
				int moved = Math.min(stack.method_7947(), maxCount - held.method_7947());
				if (moved > 0) {
					stacks.set(slot, held.copyWithCount(held.method_7947() + moved));
					stack.method_7934(moved);
				}
			}
		}
		for (int slot = 0; slot < MAIN_SIZE && !stack.isEmpty(); slot++) {
			if (stacks.get(slot).isEmpty()) {
				int moved = Math.min(stack.method_7947(), maxCount);
				stacks.set(slot, stack.copyWithCount(moved));
				stack.method_7934(moved);
			}
		}
		return stack.isEmpty();
	}

	public void method_7398(class_1799 stack) {
		if (!insert(stack)) {
			player.method_7328(stack, false);
		}
	}
}
