// Stand-in for the game's render tick counter (Minecraft is not served here).
package net.minecraft;

public interface class_9779 {
}
