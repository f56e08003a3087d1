/*
 * Builds one GUI element that shows a quest tree on the left and a detail panel for the selected
 * quest on the right, working out all geometry each time from the element's x, y, width and
 * height. QUEST_BOOK wraps the quest list and the tracked quest. CLAIMED_QUEST_IDS drives claimed
 * status, unlocking, node colours and progress, and setClaimedQuestIds replaces its contents from
 * a comma-separated string. Each frame, render paints the frame and then the tree and the details.
 * The mouse handlers change only the selection, pan offsets, zoom and detail scroll, which the
 * next render reads back. Clicks are hit-tested with the same layout helpers used for drawing, so
 * clickable areas line up with what is drawn.
 */
package com.obritor.dependent;

import com.obritor.guilib.gui.AbstractGuiElement;
import com.obritor.guilib.gui.BaseGuiScreen;
import com.obritor.guilib.gui.GuiTheme;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5481;

/**
 * Quest journal screen built on the shared GUI library: a pannable, zoomable quest tree next to a
 * scrollable detail panel with track and claim buttons.
 */
public final class LibraryPoweredScreen extends BaseGuiScreen {
    /**
     * Static, so the tracked quest stays the same across separate instances of this screen.
     */
    private static final QuestBook QUEST_BOOK = new QuestBook();
    /**
     * Static set that setClaimedQuestIds and the Claim button both write to; QuestBook.claimed
     * reads it.
     */
    private static final Set<String> CLAIMED_QUEST_IDS = new HashSet<>();

    public LibraryPoweredScreen() {
        super(class_2561.method_43470("Quest Journal"));
    }

    @Override
    protected void buildGui() {
        add(new QuestJournalElement());
    }

    /**
     * Holds the per-screen view state (selection, pan, zoom, detail scroll) and derives every
     * rectangle from the element bounds through the small layout helpers near the end.
     */
    private static final class QuestJournalElement extends AbstractGuiElement {
        private static final int BOOK_WIDTH = 420;
        private static final int BOOK_HEIGHT = 176;
        private static final int NODE_WIDTH = 22;
        private static final int NODE_HEIGHT = 22;
        /**
         * Pixel spacing between node origins at 100% zoom; nodeRect scales it through scaled().
         */
        private static final int COLUMN_SPACING = 58;
        private static final int ROW_SPACING = 32;
        private static final int ZOOM_BUTTON_SIZE = 14;
        /**
         * Zoom is a percentage. Steps of ZOOM_STEP from the starting 100 land exactly on both
         * limits: 85, 70 going down and 115, 130 going up.
         */
        private static final int MIN_ZOOM = 70;
        private static final int MAX_ZOOM = 130;
        private static final int ZOOM_STEP = 15;

        private FetchQuestData.Category filter = FetchQuestData.Category.ALL;
        /**
         * Null when there are no quests to show, in which case drawDetails shows a placeholder and
         * the detail buttons do nothing.
         */
        private String selectedQuestId = QUEST_BOOK.firstVisibleQuest(FetchQuestData.Category.ALL);
        /**
         * Pixel pan added to every node position, with no limit in either direction.
         */
        private int treeOffsetX;
        private int treeOffsetY;
        /**
         * Pixels the detail content is shifted up, kept within 0 to detailMaxScroll().
         */
        private int detailScrollOffset;
        private int treeZoom = 100;

        @Override
        public int preferredHeight(class_310 client) {
            return BOOK_HEIGHT;
        }

        @Override
        public void render(class_332 context, class_310 client, int mouseX, int mouseY, float tickDelta, GuiTheme theme) {
            // Outer fill, a 1-pixel border, then an inner panel inset 6 pixels at the sides and
            // bottom and 8 at the top.
            context.method_25294(bookX(), y, bookX() + bookWidth(), y + height, 0xFF1E1A14);
            border(context, bookX(), y, bookWidth(), height, 0xFF8A7349);
            context.method_25294(bookX() + 6, y + 8, bookX() + bookWidth() - 6, y + height - 6, 0xFF2B241A);

            // The tree is drawn before the details, so the details panel is painted over anything
            // the tree left beside it.
            drawQuestTree(context, client, mouseX, mouseY);
            drawDetails(context, client, mouseX, mouseY);
        }

        @Override
        public boolean mouseClicked(class_11909 click, boolean doubled) {
            // Rejects any click whose button value is not 0 or that lands outside the element, so
            // other elements can still handle it.
            if (click.method_74245() != 0 || !contains(click.comp_4798(), click.comp_4799())) {
                return false;
            }

            int mouseX = (int) click.comp_4798();
            int mouseY = (int) click.comp_4799();

            // Zoom buttons are tested before nodes, so a node panned underneath a zoom button
            // cannot take its click.
            if (rectContains(zoomOutX(), zoomButtonY(), ZOOM_BUTTON_SIZE, ZOOM_BUTTON_SIZE, mouseX, mouseY)) {
                // Clamping keeps the zoom in range; for example, at 70 a click gives 55, which is
                // clamped back to 70.
                treeZoom = clamp(treeZoom - ZOOM_STEP, MIN_ZOOM, MAX_ZOOM);
                return true;
            }
            if (rectContains(zoomInX(), zoomButtonY(), ZOOM_BUTTON_SIZE, ZOOM_BUTTON_SIZE, mouseX, mouseY)) {
                treeZoom = clamp(treeZoom + ZOOM_STEP, MIN_ZOOM, MAX_ZOOM);
                return true;
            }

            // The first visible quest in list order whose node contains the point wins.
            for (FetchQuestData.Quest quest : QUEST_BOOK.visibleQuests(filter)) {
                NodeRect node = nodeRect(quest);
                // Only nodes inside the tree area can be hit, so one clipped under the detail
                // panel cannot take a button's click.
                if (rectContains(treeLeft(), treeTop(), treeWidth(), treeHeight(), mouseX, mouseY)
                        && rectContains(node.x, node.y, NODE_WIDTH, NODE_HEIGHT, mouseX, mouseY)) {
                    selectedQuestId = quest.id();
                    // Scroll is reset because the new quest's content has a different height.
                    detailScrollOffset = 0;
                    return true;
                }
            }

            FetchQuestData.Quest selectedQuest = QUEST_BOOK.quest(selectedQuestId);
            // With no selection the button checks are skipped, but the click is still consumed.
            if (selectedQuest == null) {
                return true;
            }

            // Track button (index 0). A locked quest cannot be tracked, but the click is still
            // consumed.
            if (rectContains(buttonX(), buttonY(0), 86, 14, mouseX, mouseY)) {
                if (!QUEST_BOOK.isUnlocked(selectedQuest)) {
                    return true;
                }
                QUEST_BOOK.trackQuest(selectedQuest.id());
                return true;
            }

            if (rectContains(buttonX(), buttonY(1), 86, 14, mouseX, mouseY)) {
                return true;
            }

            // Claim button (index 2). It claims only when the quest is unlocked, not yet claimed,
            // a player exists, and the quest reports complete for the player's inventory.
            if (rectContains(buttonX(), buttonY(2), 86, 14, mouseX, mouseY)) {
                if (!QUEST_BOOK.isUnlocked(selectedQuest)) {
                    return true;
                }
                class_310 minecraftClient = class_310.method_1551();
                if (!QUEST_BOOK.claimed(selectedQuest.id()) && minecraftClient.field_1724 != null
                        && selectedQuest.isComplete(minecraftClient.field_1724.method_31548())) {
                    ClientPlayNetworking.send(new FetchQuestClaimPayload(selectedQuest.id()));
                    // The id is marked claimed locally right after sending, so the button reads
                    // "Claimed" and a second click is blocked by the claimed check. A later
                    // setClaimedQuestIds call clears and replaces this entry.
                    CLAIMED_QUEST_IDS.add(selectedQuest.id());
                }
                return true;
            }

            // Any other left click inside the element is consumed even if it hits nothing.
            return true;
        }

        @Override
        public boolean mouseDragged(class_11909 click, double horizontalAmount, double verticalAmount) {
            // A drag pans only when its current position is inside the tree area. The deltas are
            // cast to int before being added, so fractional movement is dropped on each event.
            if (click.method_74245() != 0
                    || !rectContains(treeLeft(), treeTop(), treeWidth(), treeHeight(), (int) click.comp_4798(), (int) click.comp_4799())) {
                return false;
            }
            treeOffsetX += (int) horizontalAmount;
            treeOffsetY += (int) verticalAmount;
            return true;
        }

        @Override
        public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
            // The detail panel is tested first. Each wheel unit scrolls 12 pixels, and the sign is
            // flipped so a positive amount moves toward the top; for example, offset 30 with
            // amount 1 becomes 18.
            if (rectContains(detailLeft(), treeTop(), detailWidth(), treeHeight(), (int) mouseX, (int) mouseY)) {
                detailScrollOffset = clamp(detailScrollOffset - (int) (verticalAmount * 12), 0, detailMaxScroll());
                return true;
            }
            if (rectContains(treeLeft(), treeTop(), treeWidth(), treeHeight(), (int) mouseX, (int) mouseY)) {
                // Over the tree the wheel pans vertically by 12 pixels per unit, with no bounds.
                treeOffsetY += (int) (verticalAmount * 12);
                return true;
            }
            return false;
        }

        /**
         * Drawing order matters: background and border, then clipped links and nodes, then
         * unclipped labels, zoom controls and the tooltip last so it appears on top.
         */
        private void drawQuestTree(class_332 context, class_310 client, int mouseX, int mouseY) {
            int treeX = treeLeft();
            int treeY = treeTop();
            int treeW = treeWidth();
            int treeH = treeHeight();
            List<FetchQuestData.Quest> visible = QUEST_BOOK.visibleQuests(filter);

            context.method_25294(treeX, treeY, treeX + treeW, treeY + treeH, 0xFF15120D);
            border(context, treeX, treeY, treeW, treeH, 0xFF6F5A38);
            // The clip is inset by 1 pixel so links and nodes cannot paint over the border; it
            // stays active until the matching call after the nodes are drawn.
            context.method_44379(treeX + 1, treeY + 1, treeX + treeW - 1, treeY + treeH - 1);

            // Link keys have the form "prerequisite>quest", so a prerequisite listed twice draws
            // only one line.
            Set<String> drawnLinks = new HashSet<>();
            for (FetchQuestData.Quest quest : visible) {
                NodeRect node = nodeRect(quest);
                for (String prerequisiteId : quest.prerequisites()) {
                    FetchQuestData.Quest prerequisite = QUEST_BOOK.quest(prerequisiteId);
                    String linkId = prerequisiteId + ">" + quest.id();
                    // A link is skipped when its prerequisite id is unknown or the prerequisite is
                    // not in the visible list.
                    if (prerequisite == null || !visible.contains(prerequisite) || !drawnLinks.add(linkId)) {
                        continue;
                    }
                    NodeRect from = nodeRect(prerequisite);
                    // A link is bright when the dependent quest is unlocked, and dim otherwise.
                    drawLine(context, from.centerX(), from.centerY(), node.centerX(), node.centerY(),
                            QUEST_BOOK.isUnlocked(quest) ? 0xFF8A7349 : 0xFF3F3526);
                }
            }

            for (FetchQuestData.Quest quest : visible) {
                drawNode(context, client, quest, mouseX, mouseY);
            }
            // The clip ends here, so the heading, hint and tooltip are not cut off at the tree
            // border.
            context.method_44380();

            context.method_25303(client.field_1772, filter == FetchQuestData.Category.ALL ? "Quest Tree" : filter.displayName(),
                    treeX + 8, treeY + 6, 0xFFFFD783);
            context.method_25303(client.field_1772, "Drag or wheel to pan", treeX + 8, treeY + treeH - 12, 0xFFB8A983);
            drawZoomControls(context, client, mouseX, mouseY);
            drawNodeTooltip(context, client, visible, mouseX, mouseY);
        }

        /**
         * Fill is chosen in priority order: locked, then claimed, then complete-but-unclaimed,
         * then open. Border priority is selected, then hovered, then unlocked.
         */
        private void drawNode(class_332 context, class_310 client, FetchQuestData.Quest quest, int mouseX, int mouseY) {
            NodeRect node = nodeRect(quest);
            boolean selected = quest.id().equals(selectedQuestId);
            boolean hovered = rectContains(node.x, node.y, NODE_WIDTH, NODE_HEIGHT, mouseX, mouseY);
            boolean unlocked = QUEST_BOOK.isUnlocked(quest);
            int fill = !unlocked ? 0xFF171717
                    : QUEST_BOOK.claimed(quest.id()) ? 0xFF3C6A42
                    : client.field_1724 != null && quest.isComplete(client.field_1724.method_31548()) ? 0xFF8A6730
                    : 0xFF27384C;
            int border = selected ? 0xFFFFFFAA : hovered ? 0xFFFFD783 : unlocked ? 0xFF8A7349 : 0xFF3A3328;

            context.method_25294(node.x, node.y, node.x + NODE_WIDTH, node.y + NODE_HEIGHT, fill);
            border(context, node.x, node.y, NODE_WIDTH, NODE_HEIGHT, border);
            // Locked nodes show "?". Unlocked nodes show the first requirement's item inset 3
            // pixels, or nothing if there are no requirements.
            if (!unlocked) {
                context.method_25300(client.field_1772, "?", node.centerX(), node.y + 7, 0xFF6F6654);
            } else if (!quest.requirements().isEmpty()) {
                context.method_51427(new class_1799(quest.requirements().getFirst().item()), node.x + 3, node.y + 3);
            }

            // Small marker in the top-right corner of the tracked quest.
            if (unlocked && quest.id().equals(QUEST_BOOK.trackedQuestId())) {
                context.method_25294(node.x + NODE_WIDTH - 5, node.y + 2, node.x + NODE_WIDTH - 2, node.y + 5, 0xFF4CC9A6);
            }
        }

        /**
         * Shows a tooltip only when the pointer is inside the tree area, so nodes clipped outside
         * it give no tooltip. The first node hit is used, and a locked quest's title is hidden
         * while its status is still shown.
         */
        private void drawNodeTooltip(class_332 context, class_310 client, List<FetchQuestData.Quest> visible, int mouseX, int mouseY) {
            if (!rectContains(treeLeft(), treeTop(), treeWidth(), treeHeight(), mouseX, mouseY)) {
                return;
            }
            for (FetchQuestData.Quest quest : visible) {
                NodeRect node = nodeRect(quest);
                if (rectContains(node.x, node.y, NODE_WIDTH, NODE_HEIGHT, mouseX, mouseY)) {
                    String title = QUEST_BOOK.isUnlocked(quest) ? quest.title() : "Locked Quest";
                    context.method_51434(client.field_1772, List.of(
                            class_2561.method_43470(title),
                            class_2561.method_43470(quest.category().displayName() + " - " + QUEST_BOOK.statusText(quest))), mouseX, mouseY);
                    return;
                }
            }
        }

        /**
         * The vertical layout here (line advances and the 4, 6, 16 and 2 pixel gaps) is repeated
         * in detailMaxScroll, so both must change together or scrolling will stop short or go past
         * the end.
         */
        private void drawDetails(class_332 context, class_310 client, int mouseX, int mouseY) {
            int detailX = detailLeft();
            int detailY = treeTop();
            int detailW = detailWidth();
            int detailH = treeHeight();
            context.method_25294(detailX, detailY, detailX + detailW, detailY + detailH, 0xFF211A12);
            border(context, detailX, detailY, detailW, detailH, 0xFF6F5A38);

            FetchQuestData.Quest quest = QUEST_BOOK.quest(selectedQuestId);
            if (quest == null) {
                context.method_25303(client.field_1772, "No quests here", detailX + 8, detailY + 10, 0xFFFFE6A8);
                context.method_25303(client.field_1772, "Change tabs or show", detailX + 8, detailY + 26, 0xFFB8A983);
                context.method_25303(client.field_1772, "completed quests.", detailX + 8, detailY + 38, 0xFFB8A983);
                return;
            }

            // With the fixed 122-pixel panel this gives 100 pixels of text, leaving room for the
            // 8-pixel left margin and the scrollbar.
            int textWidth = detailW - 22;
            int contentTop = detailY + 6;
            // The content viewport runs from 6 pixels below the panel top to 6 pixels above the
            // first button. For example, with a height of 176, treeHeight is 148, buttonY(0) is
            // treeTop+100, and the viewport is 88 pixels tall.
            int contentBottom = buttonY(0) - 6;
            boolean unlocked = QUEST_BOOK.isUnlocked(quest);
            // Re-clamped every frame because the content height changes when inventory counts or
            // claims change, which can shrink the maximum.
            detailScrollOffset = clamp(detailScrollOffset, 0, detailMaxScroll());
            int contentY = contentTop - detailScrollOffset;
            context.method_44379(detailX + 1, contentTop, detailX + detailW - 1, contentBottom);
            contentY = drawWrapped(context, client, quest.title(), detailX + 8, contentY, textWidth, 0xFFFFE6A8);
            contentY += 4;
            contentY = drawWrapped(context, client, quest.category().displayName() + " - " + QUEST_BOOK.statusText(quest), detailX + 8, contentY, textWidth, 0xFFB8A983);
            contentY += 6;
            if (!unlocked) {
                contentY = drawPrerequisites(context, client, quest, detailX + 8, contentY, textWidth);
                contentY += 4;
            }
            contentY = drawWrapped(context, client, unlocked ? quest.description() : "???", detailX + 8, contentY, textWidth, 0xFFE8DEC3);
            contentY += 6;
            // The bar is 10 pixels tall; the cursor then moves on by 16, leaving a 6-pixel gap.
            drawProgressBar(context, client, quest, unlocked, detailX + 8, contentY, textWidth);
            contentY += 16;
            if (!unlocked) {
                contentY = drawWrapped(context, client, "???", detailX + 8, contentY, textWidth, 0xFF6F6654);
                contentY += 2;
            } else {
                for (int i = 0; i < quest.requirements().size(); i++) {
                    FetchQuestData.Requirement objective = quest.requirements().get(i);
                    int amount = inventoryCount(client, objective.item());
                    // A requirement line turns green once the inventory holds at least the
                    // required count.
                    contentY = drawWrapped(context, client, objectiveLine(objective, amount), detailX + 8, contentY, textWidth, amount >= objective.count() ? 0xFF8FE39D : 0xFFE8DEC3);
                    contentY += 2;
                }
            }
            contentY += 4;
            drawWrapped(context, client, unlocked ? quest.rewardText() : "Reward: ???", detailX + 8, contentY, textWidth, unlocked ? 0xFFFFD783 : 0xFF6F6654);
            context.method_44380();
            // Drawn after the clip ends so the thumb is not cut at the viewport edges.
            drawDetailScrollbar(context, detailX, contentTop, contentBottom);

            drawButton(context, client, unlocked ? "Track" : "Locked", buttonX(), buttonY(0), mouseX, mouseY);
            drawButton(context, client, "Check", buttonX(), buttonY(1), mouseX, mouseY);
            // A locked quest's claim label is hidden. The button still reads "Claimed" after a
            // claim because CLAIMED_QUEST_IDS is checked.
            drawButton(context, client, !unlocked ? "???" : QUEST_BOOK.claimed(quest.id()) ? "Claimed" : "Claim", buttonX(), buttonY(2), mouseX, mouseY);
        }

        /**
         * Returns the y just below the last line drawn. A prerequisite id not found in the book is
         * shown as the raw id, and claimed ones get a " done" suffix in green.
         */
        private int drawPrerequisites(class_332 context, class_310 client, FetchQuestData.Quest quest, int textX, int textY, int maxWidth) {
            int lineY = drawWrapped(context, client, "Requires:", textX, textY, maxWidth, 0xFFFFD783);
            if (quest.prerequisites().isEmpty()) {
                return drawWrapped(context, client, "- None", textX, lineY, maxWidth, 0xFF8FE39D);
            }
            for (String prerequisiteId : quest.prerequisites()) {
                FetchQuestData.Quest prerequisite = QUEST_BOOK.quest(prerequisiteId);
                boolean claimed = QUEST_BOOK.claimed(prerequisiteId);
                String title = prerequisite == null ? prerequisiteId : prerequisite.title();
                int color = claimed ? 0xFF8FE39D : 0xFFB8A983;
                lineY = drawWrapped(context, client, "- " + title + (claimed ? " done" : ""), textX, lineY, maxWidth, color);
            }
            return lineY;
        }

        /**
         * Splits the text to maxWidth using the client font and advances 11 pixels per line. It
         * returns the next free y, which equals textY when the split yields no lines.
         */
        private int drawWrapped(class_332 context, class_310 client, String text, int textX, int textY, int maxWidth, int color) {
            int lineY = textY;
            for (class_5481 line : client.field_1772.method_1728(class_2561.method_43470(text), maxWidth)) {
                context.method_35720(client.field_1772, line, textX, lineY, color);
                lineY += 11;
            }
            return lineY;
        }

        /**
         * The thumb height is proportional to viewport over content. For example, with a track of
         * 88 and maxScroll 44 it is 88*88/132 = 58, and at offset 22 its top sits (88-58)*22/44 =
         * 15 pixels down. The height never drops below 12.
         */
        private void drawDetailScrollbar(class_332 context, int detailX, int contentTop, int contentBottom) {
            int maxScroll = detailMaxScroll();
            if (maxScroll <= 0) {
                return;
            }
            int trackHeight = Math.max(1, contentBottom - contentTop);
            int thumbHeight = Math.max(12, (trackHeight * trackHeight) / (trackHeight + maxScroll));
            int thumbTop = contentTop + ((trackHeight - thumbHeight) * detailScrollOffset / maxScroll);
            int scrollX = detailX + detailWidth() - 5;
            context.method_25294(scrollX, contentTop, scrollX + 2, contentBottom, 0xFF6F5A38);
            context.method_25294(scrollX - 1, thumbTop, scrollX + 3, thumbTop + thumbHeight, 0xFF4CC9A6);
        }

        /**
         * The fill covers the 2-pixel-inset interior in proportion to progress. For example, with
         * a 100-pixel bar and progress 0.5 it fills round(98*0.5) = 49 pixels. Locked quests show
         * no fill.
         */
        private void drawProgressBar(class_332 context, class_310 client, FetchQuestData.Quest quest, boolean unlocked, int barX, int barY, int barWidth) {
            int barHeight = 10;
            int fillWidth = unlocked ? Math.round((barWidth - 2) * questProgress(quest, client)) : 0;
            int fillColor = QUEST_BOOK.claimed(quest.id()) ? 0xFF8FE39D : 0xFF4CC9A6;
            context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF15120D);
            border(context, barX, barY, barWidth, barHeight, unlocked ? 0xFF4CC9A6 : 0xFF6F6654);
            if (fillWidth > 0) {
                context.method_25294(barX + 1, barY + 1, barX + 1 + fillWidth, barY + barHeight - 1, fillColor);
            }
            String label = unlocked ? progressLabel(quest, client) : "Locked";
            // The label is centred by subtracting its font-measured width from the bar width.
            int labelX = barX + ((barWidth - client.field_1772.method_1727(label)) / 2);
            context.method_25303(client.field_1772, label, labelX, barY + 1, unlocked ? 0xFFFFFFFF : 0xFFB8A983);
        }

        /**
         * Buttons are 86 by 14 with the label centred at +43, the same size mouseClicked tests
         * against.
         */
        private void drawButton(class_332 context, class_310 client, String label, int buttonX, int buttonY, int mouseX, int mouseY) {
            boolean hovered = rectContains(buttonX, buttonY, 86, 14, mouseX, mouseY);
            context.method_25294(buttonX, buttonY, buttonX + 86, buttonY + 14, hovered ? 0xFF6B5130 : 0xFF3A2B1D);
            border(context, buttonX, buttonY, 86, 14, 0xFF8A7349);
            context.method_25300(client.field_1772, label, buttonX + 43, buttonY + 3, 0xFFFFFFFF);
        }

        private void drawZoomControls(class_332 context, class_310 client, int mouseX, int mouseY) {
            // Buttons are only drawn as disabled at the zoom limits; clicks on them still reach
            // mouseClicked, where clamping leaves the zoom unchanged.
            drawSmallButton(context, client, "-", zoomOutX(), zoomButtonY(), mouseX, mouseY, treeZoom > MIN_ZOOM);
            drawSmallButton(context, client, "+", zoomInX(), zoomButtonY(), mouseX, mouseY, treeZoom < MAX_ZOOM);
            context.method_25303(client.field_1772, treeZoom + "%", zoomOutX() - 30, zoomButtonY() + 3, 0xFFB8A983);
        }

        private void drawSmallButton(class_332 context, class_310 client, String label, int buttonX, int buttonY, int mouseX, int mouseY, boolean enabled) {
            boolean hovered = enabled && rectContains(buttonX, buttonY, ZOOM_BUTTON_SIZE, ZOOM_BUTTON_SIZE, mouseX, mouseY);
            int fill = !enabled ? 0xFF211A12 : hovered ? 0xFF6B5130 : 0xFF3A2B1D;
            int textColor = enabled ? 0xFFFFFFFF : 0xFF6F6654;
            context.method_25294(buttonX, buttonY, buttonX + ZOOM_BUTTON_SIZE, buttonY + ZOOM_BUTTON_SIZE, fill);
            border(context, buttonX, buttonY, ZOOM_BUTTON_SIZE, ZOOM_BUTTON_SIZE, 0xFF8A7349);
            context.method_25300(client.field_1772, label, buttonX + 7, buttonY + 3, textColor);
        }

        // Connects two points with straight segments, using an elbow at the horizontal midpoint when needed.
        private void drawLine(class_332 context, int x1, int y1, int x2, int y2, int color) {
            if (x1 == x2) {
                drawVerticalLine(context, x1, y1, y2, color);
            } else if (y1 == y2) {
                drawHorizontalLine(context, x1, x2, y1, color);
            } else {
                // The elbow is halfway across; for example, from (10,20) to (60,40) it runs right
                // to x=35, down to y=40, then right to x=60.
                int elbowX = x1 + ((x2 - x1) / 2);
                drawHorizontalLine(context, x1, elbowX, y1, color);
                drawVerticalLine(context, elbowX, y1, y2, color);
                drawHorizontalLine(context, elbowX, x2, y2, color);
            }
        }

        private void drawHorizontalLine(class_332 context, int x1, int x2, int y, int color) {
            int start = Math.min(x1, x2);
            int end = Math.max(x1, x2);
            // The +1 makes both end pixels inclusive, and min/max let callers pass the ends in
            // either order.
            context.method_25294(start, y, end + 1, y + 1, color);
        }

        private void drawVerticalLine(class_332 context, int x, int y1, int y2, int color) {
            int start = Math.min(y1, y2);
            int end = Math.max(y1, y2);
            context.method_25294(x, start, x + 1, end + 1, color);
        }

        /**
         * Position is tree origin plus fixed margins (room for the heading), plus pan, plus grid
         * cell times scaled spacing. For example, column 2 at 130% zoom gives 2*75 = 150 pixels,
         * since 58*130/100 truncates to 75.
         */
        private NodeRect nodeRect(FetchQuestData.Quest quest) {
            int nodeX = treeLeft() + 18 + treeOffsetX + (quest.column() * scaled(COLUMN_SPACING));
            int nodeY = treeTop() + 26 + treeOffsetY + (quest.row() * scaled(ROW_SPACING));
            return new NodeRect(nodeX, nodeY);
        }

        /**
         * Integer division truncates; the result is at least 1 so spacing cannot collapse to zero.
         */
        private int scaled(int value) {
            return Math.max(1, value * treeZoom / 100);
        }

        /**
         * Centres the fixed-width book; when the element is narrower than 420 the offset goes
         * negative and bookWidth shrinks to the element width.
         */
        private int bookX() {
            return x + ((width - BOOK_WIDTH) / 2);
        }

        private int bookWidth() {
            return Math.min(BOOK_WIDTH, width);
        }

        private int treeLeft() {
            return bookX() + 8;
        }

        private int treeTop() {
            return y + 16;
        }

        private int treeWidth() {
            // With the full 420-pixel book this is 420-122-32 = 266. The detail panel then ends at
            // bookX+408, leaving a 12-pixel right margin. The 230 minimum can push the detail
            // panel past a narrow book.
            return Math.max(230, bookWidth() - detailWidth() - 32);
        }

        private int treeHeight() {
            // Subtracts the 16-pixel top offset plus a 12-pixel bottom margin.
            return height - 28;
        }

        private int detailLeft() {
            return treeLeft() + treeWidth() + 12;
        }

        private int detailWidth() {
            return 122;
        }

        private int buttonX() {
            return detailLeft() + 13;
        }

        private int buttonY(int index) {
            // Three buttons at a 16-pixel pitch (14 tall plus a 2-pixel gap); the third ends 2
            // pixels above the bottom of the tree area.
            return treeTop() + treeHeight() - 48 + (index * 16);
        }

        private int zoomInX() {
            return treeLeft() + treeWidth() - ZOOM_BUTTON_SIZE - 5;
        }

        private int zoomOutX() {
            // The minus button sits 3 pixels left of the plus button, which is inset 5 pixels from
            // the tree's right edge.
            return zoomInX() - ZOOM_BUTTON_SIZE - 3;
        }

        private int zoomButtonY() {
            return treeTop() + 5;
        }

        // Mirrors the layout of drawDetails to measure how far the detail panel can scroll.
        private int detailMaxScroll() {
            FetchQuestData.Quest quest = QUEST_BOOK.quest(selectedQuestId);
            if (quest == null) {
                return 0;
            }

            // Uses the global client because this runs from input handlers, which are not given
            // one.
            class_310 client = class_310.method_1551();
            int textWidth = detailWidth() - 22;
            boolean unlocked = QUEST_BOOK.isUnlocked(quest);
            // Each term matches a step in drawDetails: title, 4-pixel gap, status, 6-pixel gap,
            // prerequisites for locked quests, description, 6-pixel gap, and the 16-pixel progress
            // bar row.
            int contentHeight = wrappedHeight(client, quest.title(), textWidth)
                    + 4
                    + wrappedHeight(client, quest.category().displayName() + " - " + QUEST_BOOK.statusText(quest), textWidth)
                    + 6
                    + (unlocked ? 0 : prerequisitesHeight(client, quest, textWidth) + 4)
                    + wrappedHeight(client, unlocked ? quest.description() : "???", textWidth)
                    + 6
                    + 16;

            if (!unlocked) {
                contentHeight += wrappedHeight(client, "???", textWidth) + 2;
            } else {
                for (int i = 0; i < quest.requirements().size(); i++) {
                    FetchQuestData.Requirement objective = quest.requirements().get(i);
                    contentHeight += wrappedHeight(client, objectiveLine(objective, inventoryCount(client, objective.item())), textWidth) + 2;
                }
            }
            contentHeight += 4 + wrappedHeight(client, unlocked ? quest.rewardText() : "Reward: ???", textWidth);

            // Matches contentBottom minus contentTop in drawDetails: (buttonY(0)-6)-(treeTop+6).
            int viewportHeight = Math.max(1, buttonY(0) - 12 - treeTop());
            return Math.max(0, contentHeight - viewportHeight);
        }

        /**
         * Measures the same lines drawPrerequisites draws, including the raw-id fallback and the "
         * done" suffix.
         */
        private int prerequisitesHeight(class_310 client, FetchQuestData.Quest quest, int textWidth) {
            int height = wrappedHeight(client, "Requires:", textWidth);
            if (quest.prerequisites().isEmpty()) {
                return height + wrappedHeight(client, "- None", textWidth);
            }
            for (String prerequisiteId : quest.prerequisites()) {
                FetchQuestData.Quest prerequisite = QUEST_BOOK.quest(prerequisiteId);
                String title = prerequisite == null ? prerequisiteId : prerequisite.title();
                height += wrappedHeight(client, "- " + title + (QUEST_BOOK.claimed(prerequisiteId) ? " done" : ""), textWidth);
            }
            return height;
        }

        private int wrappedHeight(class_310 client, String text, int maxWidth) {
            // Without a client or font this assumes one 11-pixel line. It also counts at least one
            // line when wrapping yields none, unlike drawWrapped.
            if (client == null || client.field_1772 == null) {
                return 11;
            }
            return Math.max(1, client.field_1772.method_1728(class_2561.method_43470(text), maxWidth).size()) * 11;
        }

        /**
         * When min exceeds max the result is min; for example, clamp(x, 0, 0) returns 0 when
         * nothing can scroll.
         */
        private static int clamp(int value, int min, int max) {
            return Math.max(min, Math.min(max, value));
        }
    }

    /**
     * Read-only view over FetchQuestData.QUESTS plus the tracked id. Lookups are linear scans, and
     * claim state comes from the outer static set.
     */
    private static final class QuestBook {
        private final List<FetchQuestData.Quest> quests = FetchQuestData.QUESTS;
        /**
         * Requires at least one quest, since List.getFirst throws on an empty list.
         */
        private String trackedQuestId = quests.getFirst().id();

        /**
         * Returns null for a null or unknown id; with duplicate ids the first match in list order
         * is returned.
         */
        private FetchQuestData.Quest quest(String questId) {
            if (questId == null) {
                return null;
            }
            for (FetchQuestData.Quest quest : quests) {
                if (quest.id().equals(questId)) {
                    return quest;
                }
            }
            return null;
        }

        private boolean claimed(String questId) {
            return CLAIMED_QUEST_IDS.contains(questId);
        }

        private String trackedQuestId() {
            return trackedQuestId;
        }

        /**
         * Builds a new list in quest-list order on each call. Quests whose own category is ALL
         * appear under every filter.
         */
        private List<FetchQuestData.Quest> visibleQuests(FetchQuestData.Category category) {
            List<FetchQuestData.Quest> visible = new ArrayList<>();
            for (FetchQuestData.Quest quest : quests) {
                if (category == FetchQuestData.Category.ALL
                        || quest.category() == category
                        || quest.category() == FetchQuestData.Category.ALL) {
                    visible.add(quest);
                }
            }
            return visible;
        }

        private String firstVisibleQuest(FetchQuestData.Category category) {
            List<FetchQuestData.Quest> visible = visibleQuests(category);
            return visible.isEmpty() ? null : visible.getFirst().id();
        }

        /**
         * Claimed is checked before the lock, so a claimed quest reads "Complete" even if a
         * prerequisite is not claimed. After that the order is locked, ready, tracked, open.
         */
        private String statusText(FetchQuestData.Quest quest) {
            if (claimed(quest.id())) {
                return "Complete";
            }
            if (!isUnlocked(quest)) {
                return "Locked";
            }
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null && quest.isComplete(client.field_1724.method_31548())) {
                return "Ready";
            }
            if (quest.id().equals(trackedQuestId)) {
                return "Tracked";
            }
            return "Open";
        }

        /**
         * Unknown ids are ignored, so the tracked id keeps pointing at a known quest.
         */
        private void trackQuest(String questId) {
            if (quest(questId) != null) {
                trackedQuestId = questId;
            }
        }

        /**
         * A quest with no prerequisites is unlocked. A prerequisite id missing from the book
         * unlocks only if that id itself is in the claimed set.
         */
        private boolean isUnlocked(FetchQuestData.Quest quest) {
            for (String prerequisite : quest.prerequisites()) {
                if (!claimed(prerequisite)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Top-left corner of a node; the centre adds half of the 22-pixel size, so 11 on each axis.
     */
    private record NodeRect(int x, int y) {
        private int centerX() {
            return x + (QuestJournalElement.NODE_WIDTH / 2);
        }

        private int centerY() {
            return y + (QuestJournalElement.NODE_HEIGHT / 2);
        }
    }

    /**
     * Half-open test: with x=10 and w=86, columns 10 through 95 hit and 96 does not.
     */
    private static boolean rectContains(int x, int y, int w, int h, int mouseX, int mouseY) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    /**
     * Four 1-pixel strips along the inside edges of the rectangle; the corners are painted twice.
     */
    private static void border(class_332 context, int x, int y, int w, int h, int color) {
        context.method_25294(x, y, x + w, y + 1, color);
        context.method_25294(x, y + h - 1, x + w, y + h, color);
        context.method_25294(x, y, x + 1, y + h, color);
        context.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    /**
     * Caps the shown amount at the target; for example, 70 held of 64 needed reads "64/64 " plus
     * the name.
     */
    private static String objectiveLine(FetchQuestData.Requirement objective, int amount) {
        return Math.min(amount, objective.count()) + "/" + objective.count() + " " + objective.name();
    }

    /**
     * Each requirement's contribution is capped at its count, so a surplus in one cannot cover
     * another. For example, needs of 10 and 5 with 20 and 0 held give 10/15, about 0.67. Claimed
     * quests report full progress, and a zero total reports 1.0 to avoid dividing by zero.
     */
    private static float questProgress(FetchQuestData.Quest quest, class_310 client) {
        int total = 0;
        int done = 0;
        for (FetchQuestData.Requirement objective : quest.requirements()) {
            total += objective.count();
            done += Math.min(inventoryCount(client, objective.item()), objective.count());
        }
        if (QUEST_BOOK.claimed(quest.id())) {
            done = total;
        }
        if (total == 0) {
            return 1.0F;
        }
        return Math.min(1.0F, (float) done / total);
    }

    /**
     * Uses the same capped totals as questProgress; a zero total reads "Complete" instead of
     * "0/0".
     */
    private static String progressLabel(FetchQuestData.Quest quest, class_310 client) {
        int total = 0;
        int done = 0;
        for (FetchQuestData.Requirement objective : quest.requirements()) {
            total += objective.count();
            done += Math.min(inventoryCount(client, objective.item()), objective.count());
        }
        if (QUEST_BOOK.claimed(quest.id())) {
            done = total;
        }
        if (total == 0) {
            return "Complete";
        }
        return Math.min(done, total) + "/" + total;
    }

    /**
     * Sums stack sizes across every inventory slot whose stack matches the item; returns 0 when
     * there is no client or player.
     */
    private static int inventoryCount(class_310 client, class_1792 item) {
        if (client == null || client.field_1724 == null) {
            return 0;
        }
        int count = 0;
        for (int slot = 0; slot < client.field_1724.method_31548().method_5439(); slot++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(slot);
            if (stack.method_31574(item)) {
                count += stack.method_7947();
            }
        }
        return count;
    }

    /**
     * Clears first, so null or blank input leaves nothing claimed. Blank entries are skipped but
     * entries are not trimmed; for example, "q1,,q2" gives {q1, q2}, while "q1, q2" stores " q2"
     * with its space.
     */
    public static void setClaimedQuestIds(String claimedQuestIds) {
        CLAIMED_QUEST_IDS.clear();
        if (claimedQuestIds == null || claimedQuestIds.isBlank()) {
            return;
        }

        for (String questId : claimedQuestIds.split(",")) {
            if (!questId.isBlank()) {
                CLAIMED_QUEST_IDS.add(questId);
            }
        }
    }
}
