// Stand-in for the game's key binding (Minecraft is not served here).
package net.minecraft;

public class class_304 {
    private final int code;
    private int timesPressed;

    /**
     * Keeps only the code; the game's binding stores all four.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    /** Stand-in only: a key press, counted when it is this binding's key. */
    public void press(int keyCode) {
        if (keyCode == code) timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == code;
    }
}
