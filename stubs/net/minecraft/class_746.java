// Stand-in for the game's client player (Minecraft is not served here).
package net.minecraft;

public class class_746 extends class_1657 {
    /** Stand-in only: the player's health, which the stand-in game lowers. */
    public float health = 20.0f;
    public int field_6235;

    public float method_6032() {
        return health;
    }
}
