package com.example.combomod;

import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * All state is static and driven by currentTick, which counts every client tick, including ticks
 * with no player.
 */
public final class ComboManager {
    private ComboManager() {}

    private static final int COMBO_TIMEOUT_TICKS = 60; // 3 seconds
    // Quality parameters (fixed, non-configurable)
    private static final double MAX_PITCH_DEG = 35.0;
    private static final double MAX_ATTACK_DISTANCE = 3.0;
    private static final double PITCH_WEIGHT = 0.5;
    private static final double DISTANCE_WEIGHT = 0.5;
    private static final double QUALITY_SMOOTHING = 0.35; // EMA factor
    private static int comboCount = 0;
    private static long lastHitTick = 0L;
    private static long currentTick = 0L;

    private static float lastHealth = -1.0f;
    private static int lastHurtTime = 0;

    // Quality tracking (instant & smoothed)
    private static double avgQuality = 1.0; // 0..1, starts fresh at 100%
    private static double lastHitQuality = 1.0; // 0..1 for current hit
    // Hit animation pacing (not tied to server ticks)
    private static long lastHitAnimTick = -1000L; // tick of the most recent hit animation
    // Max combo persistence (12000 ticks)
    private static final long MAX_COMBO_RESET_TICKS = 12000L;
    private static int maxCombo = 0;
    private static long maxComboWindowStart = 0L;

    public static void onAttack(float pitch, double distance) {
        // Compute instant quality for this hit
        double pitchQuality = 1.0 - (Math.abs(pitch) / MAX_PITCH_DEG);
        pitchQuality = Math.max(0.0, Math.min(1.0, pitchQuality));

        double distanceQuality = distance / MAX_ATTACK_DISTANCE;
        distanceQuality = Math.max(0.0, Math.min(1.0, distanceQuality));

        double instantQuality = (PITCH_WEIGHT * pitchQuality) + (DISTANCE_WEIGHT * distanceQuality);

        // Update smoothed quality
        if (comboCount == 0) {
            avgQuality = instantQuality;
        } else {
            // Example: an average of 1.0 with an instant quality of 0.5 becomes 0.825.
            avgQuality = (avgQuality * (1.0 - QUALITY_SMOOTHING)) + (instantQuality * QUALITY_SMOOTHING);
        }
        lastHitQuality = instantQuality;

        // Increase combo; timeout will reset only upon idle
        comboCount += 1;
        lastHitTick = currentTick;
        // Trigger hit animation timer
        lastHitAnimTick = currentTick;

        // Track max combo within sliding window
        if (comboCount > maxCombo) {
            maxCombo = comboCount;
            // Each new peak restarts the 12000-tick window.
            maxComboWindowStart = currentTick;
        }
    }

    public static void onDamaged() {
        resetCombo();
    }

    private static void resetCombo() {
        // Record combo length into history before resetting
        if (comboCount >= 2) {
            ComboHistoryManager.recordCombo(comboCount);
        }
        comboCount = 0;
        avgQuality = 1.0;
        lastHitQuality = 1.0;
    }

    public static void tick(class_310 client) {
        // Increment local game tick counter each client tick
        currentTick += 1;
        class_746 player = client.field_1724;

        if (player == null) {
            // Clearing both fields keeps a later player from being compared against stale values.
            lastHealth = -1.0f;
            lastHurtTime = 0;
            return;
        }

        // Detect damage taken via health drop as primary signal
        float health = player.method_6032();
        // The 0.001 margin ignores tiny drops; equal or rising health never resets the combo.
        if (lastHealth >= 0.0f && health < lastHealth - 0.001f) {
            onDamaged();
        }
        lastHealth = health;

        // Fallback: also check hurtTime transitions
        int hurtTime = player.field_6235; // 0 when not hurt
        // Only a rise in hurtTime counts. If both checks fire on one tick, the second reset sees a
        // count of 0 and records nothing.
        if (hurtTime > lastHurtTime) {
            onDamaged();
        }
        lastHurtTime = hurtTime;

        // Idle timeout
        if (comboCount > 0 && (currentTick - lastHitTick) > COMBO_TIMEOUT_TICKS) {
            resetCombo();
        }
        // Reset max combo if window elapsed without new peaks
        if (currentTick - maxComboWindowStart >= MAX_COMBO_RESET_TICKS) {
            maxCombo = 0;
            maxComboWindowStart = currentTick;
        }
    }

    public static int getComboCount() {
        return comboCount;
    }

    public static float getQuality() {
        return (float) avgQuality; // 0..1 (smoothed, default 1.0)
    }

    public static float getLastHitQuality() {
        return (float) lastHitQuality; // 0..1 for current hit only
    }

    public static long ticksSinceLastHit() {
        return currentTick - lastHitTick;
    }

    public static long ticksSinceHitAnim() { return currentTick - lastHitAnimTick; }

    public static long getComboTimeoutTicks() {
        return COMBO_TIMEOUT_TICKS;
    }

    public static int getMaxCombo() { return maxCombo; }
}
