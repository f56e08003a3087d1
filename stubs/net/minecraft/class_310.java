// Stand-in for the game's MinecraftClient (class_310): the one client, its player, world, text renderer and open screen.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public final class_327 field_1772 = new class_327();
	public class_746 field_1724;
	public class_638 world;
	private final int scaledWidth;
	private final int scaledHeight;
	private class_437 currentScreen;

	/** Makes the client with a window of the given size in scaled pixels. */
	public class_310(int scaledWidth, int scaledHeight) {
		this.scaledWidth = scaledWidth;
		this.scaledHeight = scaledHeight;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_437 getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * A null screen just closes here; the game may open the title screen instead.
	 */
	public void method_1507(class_437 screen) {
		currentScreen = screen;
		if (screen != null) {
			screen.init(this, scaledWidth, scaledHeight);
		}
	}

	/** Runs the task on the client thread, which in this one-process stand-in is the calling thread. */
	public void execute(Runnable task) {
		task.run();
	}
}
