// Stand-in for the game's entity (Minecraft is not served here).
package net.minecraft;

public abstract class class_1297 {
    /** Stand-in only: pitch, and position on the stand-in world's one axis, set by the stand-in game. */
    public double x;
    public float pitch;

    public float method_36455() {
        return pitch;
    }

    public float method_5739(class_1297 entity) {
        return (float) Math.abs(x - entity.x);
    }
}
