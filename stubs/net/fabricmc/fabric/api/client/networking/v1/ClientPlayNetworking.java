// Stand-in for Fabric API's ClientPlayNetworking: payloads to the server the client is joined to, and the client's receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ClientPlayNetworking() {
	}

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		RECEIVERS.put(id, handler);
	}

	public static boolean hasReceiver(class_8710.class_9154<?> id) {
		return RECEIVERS.containsKey(id);
	}

	public static void send(class_8710 payload) {
		class_310 client = class_310.method_1551();
		if (client == null || client.field_1724 == null) {
			throw new IllegalStateException("Cannot send a payload while not joined to a server");
		}
		// Unlike Fabric API, which sends the payload over the connection for the server to handle
		// later, this stub passes it to the server receiver before send returns.
		ServerPlayNetworking.receive(client.field_1724.getServerPlayer(), PayloadTypeRegistry.playC2S().transmit(payload));
	}

	/** Hands a payload that the server sent to the client's receiver for its id. */
	@SuppressWarnings("unchecked")
	public static void receive(class_310 client, class_8710 payload) {
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		if (handler != null) {
			handler.receive(payload, new Context(client));
		}
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_310 client) {
	}
}
