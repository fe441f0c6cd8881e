// Stand-in for the game's entity hit result (Minecraft is not served here).
package net.minecraft;

public class class_3966 {
}
