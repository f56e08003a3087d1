// Stand-in for the game's Entity (class_1297): a type, a world, a position and facing, command tags and a name.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1297 {
	private final class_1299<?> type;
	private final class_1937 world;
	private final Set<String> commandTags = new HashSet<>();
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;
	private boolean glowing;
	private class_2561 customName;
	private boolean customNameVisible;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public Set<String> method_5752() {
		return commandTags;
	}

	/**
	 * No cap here; the game refuses tags past 1024.
	 */
	public boolean method_5780(String tag) {
		return commandTags.add(tag);
	}

	public class_1937 method_73183() {
		return world;
	}

	/**
	 * Drops an empty stack too, at the entity's exact position; the game returns null for an empty
	 * stack.
	 */
	public class_1542 method_5775(class_3218 world, class_1799 stack) {
		class_1542 item = new class_1542(world, x, y, z, stack);
		world.method_8649(item);
		return item;
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float method_36454() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void method_5834(boolean glowing) {
		this.glowing = glowing;
	}

	public boolean isGlowing() {
		return glowing;
	}

	public void method_5665(class_2561 name) {
		this.customName = name;
	}

	public void method_5880(boolean visible) {
		this.customNameVisible = visible;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public class_2561 method_5477() {
		return customName != null ? customName : type.getName();
	}
}
