// Stand-in for the game's text renderer, with a fixed width per character (Minecraft is not served here).
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
