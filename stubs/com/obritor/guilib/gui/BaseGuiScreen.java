// Stand-in for the GUI library's BaseGuiScreen: a screen of elements stacked under its title.
package com.obritor.guilib.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public abstract class BaseGuiScreen extends class_437 {
	private static final int MARGIN = 20;
	private static final int TITLE_HEIGHT = 24;
	private static final int SPACING = 4;
	private final List<AbstractGuiElement> elements = new ArrayList<>();
	private final GuiTheme theme = GuiTheme.DEFAULT;

	protected BaseGuiScreen(class_2561 title) {
		super(title);
	}

	protected abstract void buildGui();

	protected void add(AbstractGuiElement element) {
		elements.add(element);
	}

	@Override
	protected void init() {
		elements.clear();
		buildGui();
		int top = TITLE_HEIGHT;
		for (AbstractGuiElement element : elements) {
			element.x = MARGIN;
			element.y = top;
			element.width = width - 2 * MARGIN;
			element.height = element.preferredHeight(client);
			top += element.height + SPACING;
		}
	}

	@Override
	public void render(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_25294(0, 0, width, height, theme.background());
		context.method_25300(client.field_1772, title.getString(), width / 2, 8, theme.title());
		for (AbstractGuiElement element : elements) {
			element.render(context, client, mouseX, mouseY, delta, theme);
		}
	}

	@Override
	public boolean mouseClicked(class_11909 click, boolean doubled) {
		return elements.stream().anyMatch(element -> element.mouseClicked(click, doubled));
	}

	@Override
	public boolean mouseDragged(class_11909 click, double offsetX, double offsetY) {
		return elements.stream().anyMatch(element -> element.mouseDragged(click, offsetX, offsetY));
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return elements.stream().anyMatch(element -> element.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount));
	}
}
