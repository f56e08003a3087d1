// Stand-in for the game's EntityModel (class_583): a root part posed from a render state.
package net.minecraft;

public abstract class class_583<S> {
	protected final class_630 root;

	protected class_583(class_630 root) {
		this.root = root;
	}

	public class_630 getRootPart() {
		return root;
	}

	public void method_2819(S state) {
		root.resetTransform();
	}
}
