// Stand-in for the GUI library's AbstractGuiElement: a laid-out element that draws itself and may answer input.
package com.obritor.guilib.gui;

import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;

public abstract class AbstractGuiElement {
	protected int x;
	protected int y;
	protected int width;
	protected int height;

	public abstract int preferredHeight(class_310 client);

	public abstract void render(class_332 context, class_310 client, int mouseX, int mouseY, float tickDelta, GuiTheme theme);

	public boolean mouseClicked(class_11909 click, boolean doubled) {
		return false;
	}

	public boolean mouseDragged(class_11909 click, double horizontalAmount, double verticalAmount) {
		return false;
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return false;
	}

	public boolean contains(double mouseX, double mouseY) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}
}
