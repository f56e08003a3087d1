// Stand-in for the game's World (class_1937): blocks by position (air where none was set) and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
	private final boolean client;
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final List<class_1297> entities = new ArrayList<>();

	protected class_1937(boolean client) {
		this.client = client;
	}

	public boolean method_8608() {
		return client;
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.getDefaultState());
	}

	public void setBlockState(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
	}

	/**
	 * Ignores move, unlike the game, which turns it into a block-update flag.
	 */
	public boolean method_8650(class_2338 pos, boolean move) {
		return blocks.remove(pos) != null;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public List<class_1297> getEntities() {
		return entities;
	}
}
