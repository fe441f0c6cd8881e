package com.example.combomod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * Loads history, registers the history key, counts the player's attacks, runs combo logic every
 * tick and draws the HUD.
 */
public class ComboModClient implements ClientModInitializer {
    public static class_304 openHistoryKey;

    @Override
    public void onInitializeClient() {
        // Load persisted history
        ComboHistoryManager.load();

        // Register keybinding (default: C)
        openHistoryKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.combo-mod.open_history",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_C,
            "key.category.combo-mod"
        ));

        // Register tick events for combo logic and to open screen on hotkey
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Combo state is updated before the key is checked on each tick.
            ComboManager.tick(client);
            // Open screen when keybinding is pressed
            while (openHistoryKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new ComboHistoryScreen());
                }
            }
        });

        // Count each attack once: in single-player the integrated server fires the same event
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.method_8608()) {
                ComboManager.onAttack(player.method_36455(), player.method_5739(entity));
            }
            return class_1269.field_5811;
        });

        // Register HUD rendering using Fabric's HudRenderCallback
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            ComboHud.render(drawContext, class_310.method_1551());
        });
    }
}
