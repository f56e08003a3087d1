// Stand-in for the GUI library's GuiTheme: the colours a screen draws its background and title with.
package com.obritor.guilib.gui;

public record GuiTheme(int background, int title) {
	public static final GuiTheme DEFAULT = new GuiTheme(0xFF101010, 0xFFFFFFFF);
}
