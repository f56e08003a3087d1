// Stand-in for the game's AnimationState (class_7094): whether an animation runs, and since which tick.
package net.minecraft;

public final class class_7094 {
	private boolean running;
	private int startTick;

	public void start(int tick) {
		running = true;
		startTick = tick;
	}

	public boolean isRunning() {
		return running;
	}

	public void method_61401(class_7094 other) {
		running = other.running;
		startTick = other.startTick;
	}
}
