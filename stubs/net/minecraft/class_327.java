// Stand-in for the game's TextRenderer (class_327): a monospaced font, 6 pixels a character.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
	private static final int CHAR_WIDTH = 6;

	public int method_1727(String text) {
		return text.length() * CHAR_WIDTH;
	}

	/** Wraps the text at spaces to lines no wider than the width, breaking a longer word. */
	public List<class_5481> method_1728(class_2561 text, int width) {
		int maxChars = Math.max(1, width / CHAR_WIDTH);
		List<class_5481> lines = new ArrayList<>();
		String line = "";
		for (String word : text.getString().split(" ")) {
			if (line.isEmpty() || line.length() + 1 + word.length() > maxChars) {
				if (!line.isEmpty()) {
					lines.add(new class_5481(line));
				}
				for (; word.length() > maxChars; word = word.substring(maxChars)) {
					lines.add(new class_5481(word.substring(0, maxChars)));
				}
				line = word;
			} else {
				line += " " + word;
			}
		}
		lines.add(new class_5481(line));
		return lines;
	}
}
