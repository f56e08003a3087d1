// Stand-in for the game's ClientPlayerEntity (class_746): the client's player, sharing the joined server player's inventory.
package net.minecraft;

public class class_746 extends class_1657 {
	private final class_3222 serverPlayer;

	public class_746(class_638 world, class_3222 serverPlayer) {
		super(world);
		this.serverPlayer = serverPlayer;
	}

	public class_3222 getServerPlayer() {
		return serverPlayer;
	}

	@Override
	public class_1661 method_31548() {
		return serverPlayer.method_31548();
	}
}
