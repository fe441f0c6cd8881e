// Stand-in for the game's screen (Minecraft is not served here).
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Called by class_310.method_1507 when the screen opens. */
    void init(class_310 client, int width) {
        field_22787 = client;
        field_22789 = width;
        field_22793 = client.field_1772;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /**
     * Empty body in this stub, unlike Minecraft's screen, which draws its background and added
     * widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
