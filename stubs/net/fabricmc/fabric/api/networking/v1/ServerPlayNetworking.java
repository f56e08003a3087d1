// Stand-in for Fabric API's ServerPlayNetworking: payloads to the joined client, and the server's receivers.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() {
	}

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		// A second receiver for an id replaces the first here, while Fabric API keeps the first
		// and returns false.
		RECEIVERS.put(id, handler);
	}

	public static boolean hasReceiver(class_8710.class_9154<?> id) {
		return RECEIVERS.containsKey(id);
	}

	/** Sends the payload to the client, when that client's player is joined as this player. */
	public static void send(class_3222 player, class_8710 payload) {
		class_8710 received = PayloadTypeRegistry.playS2C().transmit(payload);
		class_310 client = class_310.method_1551();
		if (client != null && client.field_1724 != null && client.field_1724.getServerPlayer() == player) {
			ClientPlayNetworking.receive(client, received);
		}
	}

	/** Hands a payload that the player's client sent to the server's receiver for its id. */
	@SuppressWarnings("unchecked")
	public static void receive(class_3222 player, class_8710 payload) {
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		if (handler != null) {
			handler.receive(payload, new Context(((class_3218) player.method_73183()).getServer(), player));
		}
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(MinecraftServer server, class_3222 player) {
	}
}
