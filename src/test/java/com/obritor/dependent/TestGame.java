package com.obritor.dependent;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

/** A started server with one joined client player; the mod is started through fabric.mod.json once per test run. */
final class TestGame {
	/**
	 * Static, so the entrypoints run once per JVM however many games are built.
	 */
	private static boolean modStarted;
	final class_310 client = new class_310(480, 270);
	final MinecraftServer server = new MinecraftServer();
	final class_3222 player;

	TestGame() {
		if (!modStarted) {
			// Main runs before client, and both run before the server starts, so the join already
			// sees the mod's setup.
			FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
			modStarted = true;
		}
		server.start();
		player = server.join(client, "Tester");
	}

	void give(class_1792 item, int count) {
		player.method_31548().method_7398(new class_1799(item, count));
	}

	/** Opens a new journal screen, pans the quest's node to the tree's first cell and clicks it. */
	LibraryPoweredScreen select(String questId) {
		LibraryPoweredScreen screen = new LibraryPoweredScreen();
		client.method_1507(screen);
		FetchQuestData.Quest quest = FetchQuestData.quest(questId);
		// Panning by -58 per column and -32 per row brings the quest's node to the first cell,
		// which (60, 70) hits. For column 2, row 1, the drag is (-116, -32).
		screen.mouseDragged(new class_11909(100, 100, 0), -quest.column() * 58, -quest.row() * 32);
		click(60, 70);
		return screen;
	}

	/** The text the journal draws with the quest selected. */
	String detailsOf(String questId) {
		select(questId);
		return text();
	}

	boolean click(int x, int y) {
		return client.getCurrentScreen().mouseClicked(new class_11909(x, y, 0), false);
	}

	class_332 draw(int mouseX, int mouseY) {
		// A new context per draw, so getDrawnText holds only this frame.
		class_332 context = new class_332(480, 270, 1);
		client.getCurrentScreen().render(context, mouseX, mouseY, 0.0F);
		return context;
	}

	/** The text the open screen draws, its wrapped lines joined again by spaces. */
	String text() {
		return String.join(" ", draw(0, 0).getDrawnText());
	}
}
