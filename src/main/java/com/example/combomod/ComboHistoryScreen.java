/*
 * Draws two line graphs of recorded combo lengths, one for the session and one for all time, each
 * read from ComboHistoryManager on every frame and stacked in the middle of the screen. For each
 * list, drawGraph sizes a Y axis that never tops out below 10 and reserves a column for its
 * labels. It downsamples when there are more values than inner pixel columns, joins the points
 * with a pixel-by-pixel line and marks the first highest value with a star. While the mouse is
 * over a plot, the point nearest the mouse's X gets a crosshair, a highlight and a value tooltip.
 * Pressing the history key again closes the screen.
 */
package com.example.combomod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ComboHistoryScreen extends class_437 {
    /**
     * Lowest allowed top of the Y axis, so a history whose values are all small still spans 0..10
     * instead of stretching to full height.
     */
    private static final int DEFAULT_AXIS_MAX = 10;
    private static final int STAR_COLOR = 0xFFFFD700;

    public ComboHistoryScreen() {
        super(class_2561.method_43470("Combo History"));
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The key that opens the screen also closes it. The null check skips this test until
        // ComboModClient has registered the binding, and returning true stops super from handling
        // the key as well.
        if (ComboModClient.openHistoryKey != null && ComboModClient.openHistoryKey.method_1417(keyCode, scanCode)) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int centerX = this.field_22789 / 2;
        context.method_27534(this.field_22793, this.field_22785, centerX, 12, 0xFFFFFFFF);

        int graphWidth = Math.min(420, this.field_22789 - 60);
        int graphHeight = 90;
        int graphX = centerX - graphWidth / 2;
        int sessionGraphY = 40;

        drawGraph(context, "Session", ComboHistoryManager.getSessionHistory(), graphX, sessionGraphY, graphWidth, graphHeight, 0xFF39D353, mouseX, mouseY);

        // The second graph starts 40px below the first, which leaves room for its label drawn 12px
        // above its top edge.
        int allTimeGraphY = sessionGraphY + graphHeight + 40;
        drawGraph(context, "All Time", ComboHistoryManager.getAllTimeHistory(), graphX, allTimeGraphY, graphWidth, graphHeight, 0xFFE3A83E, mouseX, mouseY);

        String hint = "ESC - close";
        int hintWidth = this.field_22793.method_1727(hint);
        context.method_27535(this.field_22793, class_2561.method_43470(hint), centerX - hintWidth / 2, allTimeGraphY + graphHeight + 16, 0x88FFFFFF);
    }

    private void drawGraph(class_332 context, String label, List<Integer> data, int x, int y, int width, int height, int lineColor, int mouseX, int mouseY) {
        context.method_27535(this.field_22793, class_2561.method_43470(label), x, y - 12, 0xFFFFFFFF);

        // Find data max; Y-axis range is always [0..max(10, dataMax)]
        int dataMax = 0;
        // An empty list leaves dataMax at 0, so axisMax becomes 10; data [3, 14] gives axisMax 14.
        for (int v : data) if (v > dataMax) dataMax = v;
        int axisMax = Math.max(DEFAULT_AXIS_MAX, dataMax);

        // Reserve left column width for Y labels
        String widestLabel = String.valueOf(axisMax);
        // The largest number drawn is axisMax, so its text width plus padding fits every Y label.
        int labelColumnWidth = this.field_22793.method_1727(widestLabel) + 6; // padding
        int plotX = x + labelColumnWidth;
        int plotWidth = width - labelColumnWidth;
        int padding = 4;
        int plotInnerWidth = plotWidth - padding * 2;
        int plotInnerHeight = height - padding * 2;

        // Background and border
        context.method_25294(plotX, y, plotX + plotWidth, y + height, 0x55000000);
        context.method_49601(plotX, y, plotWidth, height, 0x66FFFFFF);

        // Integer Y labels from 1..axisMax with grid lines (avoid overlap)
        int lastLabelY = Integer.MIN_VALUE;
        int minLabelGap = this.field_22793.field_2000 + 1; // font height + 1px spacing
        // Labels are right-aligned 4px left of the plot. A label is skipped when it sits closer
        // than one font height plus 1px to the last drawn one, but the top level is always
        // labelled.
        for (int level = 1; level <= axisMax; level++) {
            int ly = valueToY(level, axisMax, y, padding, plotInnerHeight);
            // Draw faint grid line per level
            context.method_25294(plotX, ly, plotX + plotWidth, ly + 1, 0x22FFFFFF);
            // Only draw label if enough space from last, or at top
            if (Math.abs(ly - lastLabelY) >= minLabelGap || level == axisMax) {
                String levelText = String.valueOf(level);
                int textWidth = this.field_22793.method_1727(levelText);
                context.method_27535(this.field_22793, class_2561.method_43470(levelText), x + labelColumnWidth - textWidth - 4, ly - this.field_22793.field_2000 / 2, 0x99FFFFFF);
                lastLabelY = ly;
            }
        }

        // The axis and grid are still drawn for an empty history; only the points, star and hover
        // are skipped.
        if (data.isEmpty()) {
            String empty = "No data yet";
            int w = this.field_22793.method_1727(empty);
            context.method_27535(this.field_22793, class_2561.method_43470(empty), plotX + plotWidth / 2 - w / 2, y + height / 2 - 4, 0x88FFFFFF);
            return;
        }

        // Prepare points (downsample for visualization if needed)
        int maxPoints = Math.max(2, plotInnerWidth);
        List<Integer> points = downsample(data, Math.min(maxPoints, data.size()));
        int n = points.size();
        int[] px = new int[n];
        int[] py = new int[n];
        int bestIndex = 0;
        for (int i = 0; i < n; i++) {
            int value = points.get(i);
            // Points are spaced evenly across the inner width, and a single point is centered.
            // With width 300 and n = 4, the offsets are 0, 100, 200 and 300. The long cast keeps
            // the product from overflowing.
            px[i] = plotX + padding + (n == 1 ? plotInnerWidth / 2 : (int) ((long) plotInnerWidth * i / (n - 1)));
            py[i] = valueToY(value, axisMax, y, padding, plotInnerHeight);
            // The strict comparison keeps the earliest of several equal maxima for the star.
            if (value > points.get(bestIndex)) bestIndex = i;
        }

        // Draw connecting line (1px with Bresenham)
        for (int i = 1; i < n; i++) {
            drawLine(context, px[i - 1], py[i - 1], px[i], py[i], lineColor);
        }
        // Draw points (2x2 dots)
        for (int i = 0; i < n; i++) {
            context.method_25294(px[i] - 1, py[i] - 1, px[i] + 1, py[i] + 1, lineColor);
        }
        // Draw star at the max point
        drawStar(context, px[bestIndex], py[bestIndex], STAR_COLOR);

        // Hover crosshair + tooltip
        boolean hovering = mouseX >= plotX && mouseX <= plotX + plotWidth && mouseY >= y && mouseY <= y + height;
        if (hovering) {
            // Find nearest data point by X
            int nearest = 0; int nearestDist = Integer.MAX_VALUE;
            for (int i = 0; i < n; i++) {
                int dist = Math.abs(px[i] - mouseX);
                if (dist < nearestDist) { nearestDist = dist; nearest = i; }
            }
            // Crosshair
            context.method_25294(plotX, py[nearest], plotX + plotWidth, py[nearest] + 1, 0xDDFFFFFF);
            // Highlight dot
            context.method_25294(px[nearest] - 2, py[nearest] - 2, px[nearest] + 3, py[nearest] + 3, 0xFFFFFFFF);
            context.method_25294(px[nearest] - 1, py[nearest] - 1, px[nearest] + 2, py[nearest] + 2, lineColor);
            // Tooltip with value
            context.method_51434(this.field_22793, List.of(class_2561.method_43470("Combo: " + points.get(nearest))), mouseX, mouseY);
        }
    }

    /**
     * Value 0 maps to the bottom inner edge and axisMax to the top. With y 40, padding 4, inner
     * height 82 and axisMax 10, value 5 gives 40 + 4 + 82 - 41 = 85. Because axisMax is at least
     * 10, the division is never by zero.
     */
    private static int valueToY(int value, int axisMax, int graphY, int padding, int plotInnerHeight) {
        // Map value in [0..axisMax] to y-coordinate inside [graphY..graphY+height]
        return graphY + padding + plotInnerHeight - (int) ((long) plotInnerHeight * value / axisMax);
    }

    /**
     * Picks count indexes spread evenly from first to last and returns the list itself when no
     * reduction is needed. For example, size 10 with count 4 picks indexes 0, 3, 6 and 9. It needs
     * count of 2 or more whenever it has to reduce.
     */
    private List<Integer> downsample(List<Integer> data, int count) {
        if (data.size() <= count) return data;
        List<Integer> result = new ArrayList<>(count);
        int size = data.size();
        for (int i = 0; i < count; i++) {
            int index = (int) ((long) i * (size - 1) / (count - 1));
            result.add(data.get(index));
        }
        return result;
    }

    /**
     * Integer Bresenham: works for every direction, plots both endpoints and stops exactly on (x1,
     * y1).
     */
    private static void drawLine(class_332 context, int x0, int y0, int x1, int y1, int color) {
        int dx = Math.abs(x1 - x0);
        int sx = x0 < x1 ? 1 : -1;
        int dy = -Math.abs(y1 - y0);
        int sy = y0 < y1 ? 1 : -1;
        int err = dx + dy;
        int x = x0, y = y0;
        while (true) {
            context.method_25294(x, y, x + 1, y + 1, color);
            if (x == x1 && y == y1) break;
            int e2 = 2 * err;
            // Both branches can run in one step, which gives a diagonal move.
            if (e2 >= dy) { err += dy; x += sx; }
            if (e2 <= dx) { err += dx; y += sy; }
        }
    }

    /**
     * Plots 17 single pixels: a plus shape with arms of length 3, plus the four diagonal
     * neighbours of the center.
     */
    private static void drawStar(class_332 context, int centerX, int centerY, int color) {
        // Simple 7x7 plus shaped star using points
        int[][] offsets = new int[][]{
            {0,-3},{0,-2},{0,-1},{0,0},{0,1},{0,2},{0,3},
            {-3,0},{-2,0},{-1,0},{1,0},{2,0},{3,0},
            {-1,-1},{1,-1},{-1,1},{1,1}
        };
        for (int[] off : offsets) {
            int px = centerX + off[0];
            int py = centerY + off[1];
            context.method_25294(px, py, px + 1, py + 1, color);
        }
    }
}
