// Stand-in for the game's MinecraftServer: an overworld and players, started and joined in this one process.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class MinecraftServer {
	private final class_3218 overworld = new class_3218(this);
	private final class_3324 playerManager = new class_3324();

	public class_3218 method_30002() {
		return overworld;
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	/** Runs the task on the server thread, which in this one-process stand-in is the calling thread. */
	public void execute(Runnable task) {
		task.run();
	}

	/**
	 * Fires only SERVER_STARTED; a real server fires SERVER_STARTING first and loads its worlds.
	 */
	public void start() {
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	/** Connects the client as the named player, whose saved data is kept between joins, and makes the client's world and player. */
	public class_3222 join(class_310 client, String name) {
		class_3222 player = playerManager.getPlayers().computeIfAbsent(name, playerName -> new class_3222(overworld, playerName));
		client.world = new class_638();
		client.field_1724 = new class_746(client.world, player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() {
		}, this);
		return player;
	}
}
