// Stand-in for the game client (Minecraft is not served here).
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    /** Stand-in only: the window's size in GUI pixels. */
    public static final int WIDTH = 640, HEIGHT = 360;

    public class_746 field_1724 = new class_746();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Unlike the game's client, the old screen's removed() is not called.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, WIDTH);
    }
}
