// Stand-in for the game's player entity (Minecraft is not served here).
package net.minecraft;

public abstract class class_1657 extends class_1297 {
}
