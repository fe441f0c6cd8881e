/*
 * Checks that C opens the history screen once a tick has run, and that C or Escape closes an open
 * screen at once.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ComboModClientTest {
    @Test
    void keyCOpensTheHistoryScreenAndCOrEscClosesIt() throws Exception {
        Main game = new Main();
        game.run("key C");
        game.run("tick");
        assertInstanceOf(ComboHistoryScreen.class, game.client.field_1755);
        // With a screen open, Main passes keys to the screen, not to the bindings.
        game.run("key C");
        assertNull(game.client.field_1755);

        game.run("key C");
        game.run("tick");
        assertInstanceOf(ComboHistoryScreen.class, game.client.field_1755);
        game.run("key ESC");
        assertNull(game.client.field_1755);
    }
}
