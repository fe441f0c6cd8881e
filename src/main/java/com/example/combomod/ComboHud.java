/*
 * Draws the combo HUD below the screen center, but only while ComboManager reports a positive
 * combo. It shows a counter that pulses right after a hit and is colored red to green by smoothed
 * quality, then a "Best" line colored along a threshold gradient. Below that are a quality bar
 * and, just above the bar, a thin line that shrinks as the time since the last hit nears the combo
 * timeout. All values are read from ComboManager on every frame and nothing is stored here. Colors
 * are ARGB ints blended channel by channel in lerpColor.
 */
package com.example.combomod;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class ComboHud {
    private ComboHud() {}

    private static final int BAR_WIDTH = 53;
    private static final int BAR_HEIGHT = 4;

    // Best-combo thresholds and the colors blended between them
    private static final int[] BEST_THRESHOLDS = new int[]{1, 10, 15, 20, 25, 35};
    /**
     * Entry i is the color at BEST_THRESHOLDS[i]. colorForBestCombo indexes both arrays together,
     * so they must be the same length with thresholds in ascending order.
     */
    private static final int[] BEST_COLORS = new int[]{
        0xFF8B5A2B,   // 1
        0xFF2E8B2E,   // 10
        0xFFAEEA00,   // 15
        0xFFE33E3E,   // 20
        0xFF7B0323,   // 25
        0xFF000000    // 35: black
    };

    public static void render(class_332 context, class_310 client) {
        int combo = ComboManager.getComboCount();
        if (combo <= 0) {
            return;
        }

        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();
        int centerX = screenWidth / 2;
        int baseY = screenHeight / 2 + 20;

        float quality = ComboManager.getQuality(); // 0..1
        // Low quality: red, high quality: green
        int qualityColor = lerpColor(0xFFE33E3E, 0xFF39D353, quality);

        // Pulse animation on hit for current combo number only
        long sinceHit = ComboManager.ticksSinceHitAnim();
        float scale = 1.0f;
        if (sinceHit < 4) {
            // Gives scale 1.20 on the hit tick, then 1.15, 1.10 and 1.05 over the next ticks, and
            // 1.0 from tick 4 on.
            scale = 1.0f + (4 - sinceHit) * 0.05f;
        }

        // Draw current combo counter in the quality color
        String comboText = "Combo x" + combo;
        // Push and pop keep the translate and scale to the counter alone. Because the origin is
        // moved first, the text grows around its own top center, and the -textWidth/2 offset
        // centers it.
        context.method_51448().pushMatrix();
        // Move to text position, then scale and draw from origin
        context.method_51448().translate(centerX, baseY);
        context.method_51448().scale(scale, scale);
        int textWidth = client.field_1772.method_1727(comboText);
        context.method_51439(client.field_1772, class_2561.method_43470(comboText), -textWidth / 2, 0, qualityColor, true);
        context.method_51448().popMatrix();

        // Best combo counter placed below with dynamic gradient color (independent of current quality)
        int maxCombo = ComboManager.getMaxCombo();
        // bestLineY is set even when no best line is drawn, so the bar stays in the same place.
        int bestLineY = baseY + 10;
        if (maxCombo > 0) {
            String bestText = "Best: " + maxCombo;
            int bestColor = colorForBestCombo(maxCombo);
            int bestWidth = client.field_1772.method_1727(bestText);
            context.method_51439(client.field_1772, class_2561.method_43470(bestText), centerX - bestWidth / 2, bestLineY, bestColor, true);
        }

        // Progress bar under best combo
        int barX = centerX - BAR_WIDTH / 2;
        int barY = bestLineY + 12;
        // Bar background
        context.method_25294(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0x88000000);
        // Quality fill
        int filled = (int) (BAR_WIDTH * quality);
        if (filled > 0) {
            context.method_25294(barX, barY, barX + filled, barY + BAR_HEIGHT, qualityColor);
        }

        // Time-to-expiry overlay line above bar (thin line showing remaining timeout)
        long remaining = ComboManager.getComboTimeoutTicks() - ComboManager.ticksSinceLastHit();
        // The fraction is clamped so an overdue combo draws nothing. With 15 of 60 ticks gone,
        // 45/60 = 0.75 gives a 39px line.
        float timeoutFrac = Math.max(0.0f, Math.min(1.0f, (float) remaining / ComboManager.getComboTimeoutTicks()));
        int timeoutWidth = (int) (BAR_WIDTH * timeoutFrac);
        context.method_25294(barX, barY - 4, barX + timeoutWidth, barY - 3, 0xAAFFFFFF);
    }

    /**
     * Values at or below 1 get the first color and values from 35 up get black. In between, the
     * color blends within the matching span; for example, 12 lies between 10 and 15, so t = 0.4.
     */
    private static int colorForBestCombo(int value) {
        if (value <= BEST_THRESHOLDS[0]) return BEST_COLORS[0];
        int last = BEST_THRESHOLDS.length - 1;
        if (value >= BEST_THRESHOLDS[last]) return BEST_COLORS[last];
        for (int i = 0; i < last; i++) {
            int from = BEST_THRESHOLDS[i];
            int to = BEST_THRESHOLDS[i + 1];
            if (value >= from && value <= to) {
                float t = (float) (value - from) / (to - from);
                return lerpColor(BEST_COLORS[i], BEST_COLORS[i + 1], t);
            }
        }
        return BEST_COLORS[last];
    }

    /**
     * t is clamped to 0..1 and each channel is blended separately and truncated. Red from 0xE3
     * (227) toward 0x39 (57) at t 0.5 gives 227 - 85 = 142.
     */
    private static int lerpColor(int colorA, int colorB, float t) {
        t = Math.max(0.0f, Math.min(1.0f, t));
        int aA = (colorA >> 24) & 0xFF, rA = (colorA >> 16) & 0xFF, gA = (colorA >> 8) & 0xFF, bA = colorA & 0xFF;
        int aB = (colorB >> 24) & 0xFF, rB = (colorB >> 16) & 0xFF, gB = (colorB >> 8) & 0xFF, bB = colorB & 0xFF;
        int a = (int) (aA + (aB - aA) * t);
        int r = (int) (rA + (rB - rA) * t);
        int g = (int) (gA + (gB - gA) * t);
        int b = (int) (bA + (bB - bA) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
