/*
 * Keeps one boolean quest-journal preference in a properties file in the Fabric config directory.
 * load builds an instance from that file, falling back to false when the file is missing,
 * unreadable or lacks the key. Each setter call rewrites the whole file, and write errors are
 * swallowed.
 */
package com.obritor.dependent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class QuestJournalPreferences {
	private static final String SHOW_COMPLETED_KEY = "showCompletedQuests";
	private static final Path CONFIG_PATH = FabricLoader.getInstance()
		.getConfigDir()
		.resolve("fatigue-dependent-quest-journal.properties");

	private boolean showCompletedQuests;

	private QuestJournalPreferences() {
	}

	public static QuestJournalPreferences load() {
		QuestJournalPreferences preferences = new QuestJournalPreferences();
		if (!Files.exists(CONFIG_PATH)) {
			return preferences;
		}

		Properties properties = new Properties();
		try (InputStream input = Files.newInputStream(CONFIG_PATH)) {
			properties.load(input);
			// parseBoolean returns true only for "true" in any case, so a value such as "yes"
			// reads as false.
			preferences.showCompletedQuests = Boolean.parseBoolean(
				properties.getProperty(SHOW_COMPLETED_KEY, "false")
			);
		} catch (IOException ignored) {
			preferences.showCompletedQuests = false;
		}
		return preferences;
	}

	public boolean showCompletedQuests() {
		return showCompletedQuests;
	}

	public void setShowCompletedQuests(boolean showCompletedQuests) {
		this.showCompletedQuests = showCompletedQuests;
		// Saving on every change means no separate save call is needed.
		this.save();
	}

	private void save() {
		Properties properties = new Properties();
		properties.setProperty(SHOW_COMPLETED_KEY, Boolean.toString(this.showCompletedQuests));

		try {
			// Creating the parent directory first keeps the write from failing when it is absent.
			Files.createDirectories(CONFIG_PATH.getParent());
			try (OutputStream output = Files.newOutputStream(CONFIG_PATH)) {
				properties.store(output, "Fatigue's Questing! quest journal preferences");
			}
		} catch (IOException ignored) {
		}
	}
}
