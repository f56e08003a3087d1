// Stand-in for Fabric Loader's FabricLoader: the config folder and the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
	/** The system property that names the game directory; the working directory when unset. */
	public static final String GAME_DIR_PROPERTY = "fabric.gameDir";
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Path.of(System.getProperty(GAME_DIR_PROPERTY, "")).toAbsolutePath().resolve("config");
	}

	/** Makes the classes that each fabric.mod.json on the classpath lists under the key in its entrypoints. */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			for (URL mod : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
					JsonObject declared = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
					if (declared != null && declared.has(key)) {
						for (JsonElement entrypoint : declared.getAsJsonArray(key)) {
							// Entries must be plain class names here, while Fabric Loader also
							// accepts objects with a value field.
							entrypoints.add(type.cast(Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()));
						}
					}
				}
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot load the " + key + " entrypoints", e);
		}
		return entrypoints;
	}
}
