// Stand-in for the game's PlayerManager (class_3324): the players by name and every message broadcast to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_3324 {
	private final Map<String, class_3222> players = new LinkedHashMap<>();
	private final List<class_2561> broadcasts = new ArrayList<>();

	public Map<String, class_3222> getPlayers() {
		return players;
	}

	/**
	 * Only records the message; the game sends it to every player and logs it.
	 */
	public void method_43514(class_2561 message, boolean overlay) {
		broadcasts.add(message);
	}

	public List<class_2561> getBroadcasts() {
		return broadcasts;
	}
}
