// Stand-in for the game's ServerWorld (class_3218): a world of a server, with its game rules.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;
	private final class_1928 gameRules = new class_1928();

	public class_3218(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public class_1928 method_64395() {
		return gameRules;
	}
}
