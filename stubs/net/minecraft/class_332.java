// Stand-in for the game's draw context (Minecraft is not served here): paints into an image, two
// image pixels per GUI pixel, so that a frame can be saved as PNG. Text methods return void as in
// 1.21.6 as far as known.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.List;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

public class class_332 {
    private static final int PIXEL = 2;
    private final int width, height;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    public final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
        image = new BufferedImage(width * PIXEL, height * PIXEL, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        // A plain backdrop in place of the world
        graphics.setColor(new Color(0xFF3A4A5C));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /** Applies the current matrix and sets the ARGB color. */
    private void place(int color) {
        Matrix3x2f m = matrices;
        graphics.setTransform(AffineTransform.getScaleInstance(PIXEL, PIXEL));
        graphics.transform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m20(), m.m21()));
        graphics.setColor(new Color(color, true));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        place(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /**
     * Draws with an AWT monospaced font rather than the game's font, so text widths need not match
     * class_327's six per character.
     */
    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        if (shadow) {
            place((color & 0xFF000000) | (color & 0xFCFCFC) >> 2);
            graphics.drawString(text.method_10851(), x + 1, y + 8);
        }
        place(color);
        graphics.drawString(text.method_10851(), x, y + 7);
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        method_51439(renderer, text, x, y, color, true);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_27535(renderer, text, centerX - renderer.method_1727(text.method_10851()) / 2, y, color);
    }

    /**
     * A plain box stands in for the game's framed tooltip background.
     */
    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        int w = 0;
        for (class_2561 line : lines) w = Math.max(w, renderer.method_1727(line.method_10851()));
        int left = x + 12, top = y - 12;
        method_25294(left - 3, top - 3, left + w + 3, top + lines.size() * 10 + 1, 0xF0100010);
        for (class_2561 line : lines) {
            method_27535(renderer, line, left, top, 0xFFFFFFFF);
            top += 10;
        }
    }
}
