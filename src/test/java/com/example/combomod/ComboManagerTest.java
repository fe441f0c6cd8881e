/*
 * Drives one shared game through text commands to check how ComboManager counts attacks, rates
 * their quality, ends a combo and forgets the best one, and what the HUD draws. The game and
 * ComboManager's static state outlive each test, so settle idles long enough before every test to
 * end any combo and clear the best. An attack command gives a pitch and a distance, and one test
 * also calls the attack listeners by hand with a world whose method_8608 is false.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ComboManagerTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = new Main();
    }

    /** Ends any combo and clears the best combo. */
    @BeforeEach
    void settle() throws Exception {
        // 12000 is the best-combo lifetime checked below, so fewer ticks could leave the previous
        // test's best in place.
        game.run("tick 12000");
    }

    @Test
    void clientAttacksGrowTheComboAndSetItsQuality() throws Exception {
        game.run("attack 0 3");
        game.run("attack 0 3");
        assertEquals(2, ComboManager.getComboCount());
        assertEquals(1.0f, ComboManager.getQuality(), 1e-6f);
        game.run("attack 35 0");
        assertEquals(0.65f, ComboManager.getQuality(), 1e-6f);

        class_1937 serverWorld = new class_1937(false) {};
        // Calls every listener, without Main.attack's stop at the first non-pass result; the
        // player is its own target and the hit result is null.
        for (AttackEntityCallback listener : AttackEntityCallback.EVENT.listeners()) {
            listener.interact(game.client.field_1724, serverWorld, class_1268.field_5808, game.client.field_1724, null);
        }
        assertEquals(3, ComboManager.getComboCount());
        assertEquals(0.65f, ComboManager.getQuality(), 1e-6f);
    }

    @Test
    void aComboEndsOnDamageOrWhenIdleAndOnlyCombosOfTwoOrMoreAreRecorded() throws Exception {
        List<Integer> session = ComboHistoryManager.getSessionHistory();
        // The session list is live and keeps earlier tests' combos, so only the entries after
        // before are compared.
        int before = session.size();
        game.run("attack 0 3");
        game.run("attack 0 3");
        game.run("hurt 2");
        game.run("tick");
        assertEquals(0, ComboManager.getComboCount());
        assertEquals(List.of(2), session.subList(before, session.size()));

        game.run("attack 0 3");
        // A lone hit survives 60 idle ticks and ends on the 61st; being a single hit, it adds
        // nothing to the session list.
        game.run("tick 60");
        assertEquals(1, ComboManager.getComboCount());
        game.run("tick");
        assertEquals(0, ComboManager.getComboCount());
        assertEquals(before + 1, session.size());
    }

    @Test
    void theBestComboIsClearedTwelveThousandTicksAfterItsLastPeak() throws Exception {
        game.run("attack 0 3");
        game.run("attack 0 3");
        game.run("tick 11999");
        assertEquals(2, ComboManager.getMaxCombo());
        game.run("tick");
        assertEquals(0, ComboManager.getMaxCombo());
    }

    @Test
    void theHudShowsTheComboTheBestAndAFullGreenQualityBar() throws Exception {
        List<String> drawn = new ArrayList<>();
        // Records text as its string and fills as width plus hex color, so the test reads what was
        // drawn without looking at pixels.
        class_332 context = new class_332(640, 360) {
            @Override
            public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
                drawn.add(text.method_10851());
            }

            @Override
            public void method_25294(int x1, int y1, int x2, int y2, int color) {
                drawn.add((x2 - x1) + " " + Integer.toHexString(color));
            }
        };
        game.render(context);
        assertEquals(List.of(), drawn);

        game.run("attack 0 3");
        game.run("attack 0 3");
        game.render(context);
        assertEquals("Combo x2", drawn.get(0));
        assertEquals("Best: 2", drawn.get(1));
        assertTrue(drawn.contains("53 ff39d353"), drawn.toString());
    }
}
