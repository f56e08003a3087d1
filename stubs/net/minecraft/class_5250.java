// Stand-in for the game's MutableText (class_5250): its own content, a formatting and appended texts; translatable
// keys read from the assets/*/lang/en_us.json files on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class class_5250 implements class_2561 {
	private static Map<String, String> translations;
	private final String content;
	private final boolean translatable;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_124 formatting;

	class_5250(String content, boolean translatable) {
		this.content = content;
		this.translatable = translatable;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	/**
	 * Keeps only the last formatting, unlike the game, which adds each one to the text's style.
	 */
	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_124 getFormatting() {
		return formatting;
	}

	public List<class_2561> getSiblings() {
		return siblings;
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(translatable ? translate(content) : content);
		siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	/**
	 * Reads only the en_us files on the classpath, once, unlike the game, which uses the language
	 * the player selected.
	 */
	private static synchronized String translate(String key) {
		if (translations == null) {
			translations = new HashMap<>();
			try {
				for (URL assets : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
					try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
						for (Path lang : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
							try (Reader reader = Files.newBufferedReader(lang)) {
								JsonParser.parseReader(reader).getAsJsonObject().entrySet()
										.forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
							}
						}
					}
				}
			} catch (IOException | URISyntaxException e) {
				throw new UncheckedIOException(new IOException("Cannot read the language files", e));
			}
		}
		return translations.getOrDefault(key, key);
	}
}
