// Stand-in for the game's PlayerEntity (class_1657): a living entity with an inventory, abilities and hands.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();

	protected class_1657(class_1937 world) {
		super(class_1299.PLAYER, world);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public class_1799 method_5998(class_1268 hand) {
		class_1661 inventory = method_31548();
		return inventory.method_5438(hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFF_HAND_SLOT);
	}

	public boolean method_7270(class_1799 stack) {
		return method_31548().insert(stack);
	}

	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		class_1542 item = new class_1542(method_73183(), getX(), getY(), getZ(), stack);
		method_73183().method_8649(item);
		return item;
	}

	/** The player uses the item in the given hand, as a right click into the air does. */
	public class_1269 useItem(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		return stack.isEmpty() ? class_1269.field_5811 : stack.getItem().method_7836(method_73183(), this, hand);
	}

	/** The player uses the given hand on a block, as a right click on it does; the block's own use is not modelled. */
	public class_1269 useOnBlock(class_1268 hand, class_3965 hitResult) {
		return UseBlockCallback.EVENT.invoker().interact(this, method_73183(), hand, hitResult);
	}
}
