// Stand-in for the game's ModelPart (class_630): a baked part, its rotation and its named children.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
	private final List<class_5606.Cuboid> cuboids;
	private final class_5603 transform;
	private final Map<String, class_630> children;
	/** Yaw, in radians. */
	public float field_3675;
	/** Pitch, in radians. */
	public float field_3654;

	class_630(List<class_5606.Cuboid> cuboids, class_5603 transform, Map<String, class_630> children) {
		this.cuboids = cuboids;
		this.transform = transform;
		this.children = children;
	}

	public Map<String, class_630> getChildren() {
		return children;
	}

	public class_630 method_32086(String name) {
		class_630 child = children.get(name);
		if (child == null) {
			throw new NoSuchElementException("Can't find part " + name);
		}
		return child;
	}

	/** Puts this part and its children back to the baked pose, which has no rotation. */
	public void resetTransform() {
		field_3675 = 0.0F;
		field_3654 = 0.0F;
		children.values().forEach(class_630::resetTransform);
	}
}
