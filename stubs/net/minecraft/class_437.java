// Stand-in for the game's Screen (class_437): a titled screen that the client opens at its window's size.
package net.minecraft;

public abstract class class_437 {
	protected final class_2561 title;
	protected class_310 client;
	public int width;
	public int height;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	public class_2561 getTitle() {
		return title;
	}

	public final void init(class_310 client, int width, int height) {
		this.client = client;
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {
	}

	/**
	 * Draws nothing, unlike the game, which draws the background and the screen's widgets.
	 */
	public void render(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public boolean mouseClicked(class_11909 click, boolean doubled) {
		return false;
	}

	public boolean mouseDragged(class_11909 click, double offsetX, double offsetY) {
		return false;
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return false;
	}
}
