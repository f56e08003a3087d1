// Stand-in for the game's DrawContext (class_332): draws into an image, at a whole-number scale, that can be saved as PNG.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import javax.imageio.ImageIO;

public class class_332 {
	private final BufferedImage image;
	private final Graphics2D graphics;
	private final int scale;
	private final Deque<Rectangle> clips = new ArrayDeque<>();
	/** Every string drawn, in order. */
	private final List<String> drawnText = new ArrayList<>();

	public class_332(int width, int height, int scale) {
		this.scale = scale;
		image = new BufferedImage(width * scale, height * scale, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.scale(scale, scale);
		graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	public List<String> getDrawnText() {
		return drawnText;
	}

	/** The colour of the pixel at the given scaled coordinates. */
	public int getPixel(int x, int y) {
		return image.getRGB(x * scale, y * scale);
	}

	public void writePng(Path path) throws IOException {
		ImageIO.write(image, "png", path.toFile());
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	/**
	 * Ignores the text renderer and draws with an AWT monospaced font, unlike the game, which
	 * draws with the renderer's own font.
	 */
	public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		drawnText.add(text);
		graphics.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
		graphics.drawString(text, x + 1, y + 9);
		graphics.setColor(new Color(color, true));
		graphics.drawString(text, x, y + 8);
	}

	public void method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
		method_25303(textRenderer, text.text(), x, y, color);
	}

	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
		method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
	}

	/** Draws a blank 16 by 16 placeholder where the game draws the item. */
	public void method_51427(class_1799 stack, int x, int y) {
		method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
	}

	/**
	 * Always places the tooltip 12 right of and 12 above the point, unlike the game, which moves
	 * it to stay on screen.
	 */
	public void method_51434(class_327 textRenderer, List<? extends class_2561> lines, int x, int y) {
		int width = lines.stream().mapToInt(line -> textRenderer.method_1727(line.getString())).max().orElse(0);
		int left = x + 12;
		int top = y - 12;
		method_25294(left - 3, top - 3, left + width + 3, top + lines.size() * 10 + 1, 0xF0100010);
		for (class_2561 line : lines) {
			method_25303(textRenderer, line.getString(), left, top, 0xFFFFFFFF);
			top += 10;
		}
	}

	public void method_44379(int x1, int y1, int x2, int y2) {
		Rectangle clip = new Rectangle(x1, y1, x2 - x1, y2 - y1);
		clips.push(clips.isEmpty() ? clip : clip.intersection(clips.peek()));
		graphics.setClip(clips.peek());
	}

	public void method_44380() {
		clips.pop();
		graphics.setClip(clips.peek());
	}
}
