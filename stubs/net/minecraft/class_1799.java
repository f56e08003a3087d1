// Stand-in for the game's ItemStack (class_1799): an item and a count.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null, 0);
	private final class_1792 item;
	private int count;

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * An empty stack may give null here, where the game gives the air item.
	 */
	public class_1792 getItem() {
		return item;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public boolean method_31574(class_1792 item) {
		return !isEmpty() && this.item == item;
	}

	public int method_7947() {
		return isEmpty() ? 0 : count;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public class_1799 copyWithCount(int count) {
		return new class_1799(item, count);
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : count + " " + item;
	}
}
