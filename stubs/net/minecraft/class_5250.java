// Stand-in for the game's mutable text, the return type of class_2561.method_43470 (Minecraft is not served here).
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    class_5250(String string) {
        this.string = string;
    }

    @Override
    public String method_10851() {
        return string;
    }
}
