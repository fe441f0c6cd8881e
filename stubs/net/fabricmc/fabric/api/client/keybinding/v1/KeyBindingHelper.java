// Stand-in for Fabric API's key binding registry (Fabric API is not served here).
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    /** Stand-in only: the bindings that the stand-in game hands key presses to. */
    public static final List<class_304> KEYS = new ArrayList<>();

    /**
     * Keeps repeats; Fabric API throws on a repeated binding.
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        KEYS.add(keyBinding);
        return keyBinding;
    }
}
