/*
 * Runs the mod in one process from the command line, with the one argument as the PNG path. The
 * client is built before the "main" and "client" entrypoints run, and the server is started and
 * the player joined after them, so whatever the entrypoints register already exists when the
 * player joins. The client and the drawing context share WIDTH and HEIGHT, so the rendered screen
 * is the same size as the client.
 */
package com.obritor.dependent.example;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

/**
 * Does the game's part for the mod and no more: starts it through fabric.mod.json, runs a server and a client,
 * joins one player, has the player use the item in their main hand, and draws the screen that opens into a PNG.
 */
public final class ExampleHost {
	/**
	 * Used both for the client and for the drawing context, so the screen is laid out and drawn at
	 * the same size.
	 */
	private static final int WIDTH = 480;
	private static final int HEIGHT = 270;

	private ExampleHost() {
	}

	public static void main(String[] args) throws Exception {
		// Any count other than exactly one argument exits with status 2 before anything is built.
		if (args.length != 1) {
			System.err.println("usage: ExampleHost <png path>");
			System.exit(2);
		}
		System.setProperty("java.awt.headless", "true");
		class_310 client = new class_310(WIDTH, HEIGHT);
		MinecraftServer server = new MinecraftServer();
		// Every "main" entrypoint runs before any "client" entrypoint, and both run before
		// server.start() and join.
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		server.start();
		class_3222 player = server.join(client, "Player");

		// Java evaluates the concatenation from left to right, so the held stack is read and
		// printed as it was before useItem runs.
		System.out.println("Using " + client.field_1724.method_5998(class_1268.field_5808) + ": " + client.field_1724.useItem(class_1268.field_5808));
		// This is the server-side player that join returned, not the client's player, so the loop
		// shows what the server holds after the join and the use.
		class_1661 inventory = player.method_31548();
		// Only slots that are not empty are printed, so an empty inventory prints no slot lines.
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (!stack.isEmpty()) {
				System.out.println("Slot " + slot + ": " + stack);
			}
		}
		System.out.println("announceAdvancements: " + server.method_30002().method_64395().getValue(class_1928.field_19409));
		class_437 screen = client.getCurrentScreen();
		// If using the item opened no screen, the program exits with status 1 and writes no image.
		if (screen == null) {
			System.out.println("No screen opened");
			System.exit(1);
		}
		System.out.println("Open screen: " + screen.getTitle().getString());
		class_332 context = new class_332(WIDTH, HEIGHT, 2);
		// One frame is drawn with the mouse at 0,0 and a partial tick of 0.
		screen.render(context, 0, 0, 0.0F);
		context.writePng(Path.of(args[0]));
		System.out.println("Drew the screen into " + args[0]);
	}
}
