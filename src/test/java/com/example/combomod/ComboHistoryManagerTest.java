/*
 * Starts a game with no history file, ends a three-hit combo by idling, and checks that the combo
 * is in both lists and is still there after the all-time list is reloaded from the file.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ComboHistoryManagerTest {
    @Test
    void aFinishedComboIsRecordedAndReadBackFromTheFile() throws Exception {
        Files.deleteIfExists(Path.of("config", "combo-mod-history.txt"));
        Main game = new Main();
        assertEquals(List.of(), ComboHistoryManager.getAllTimeHistory());

        game.run("attack 0 3");
        game.run("attack 0 3");
        game.run("attack 0 3");
        // 61 idle ticks outlast the combo, which ComboManagerTest shows is still alive after 60.
        game.run("tick 61");
        assertEquals(List.of(3), ComboHistoryManager.getSessionHistory());
        assertEquals(List.of(3), ComboHistoryManager.getAllTimeHistory());

        ComboHistoryManager.load();
        assertEquals(List.of(3), ComboHistoryManager.getAllTimeHistory());
        assertEquals(List.of(3), ComboHistoryManager.getSessionHistory());
    }
}
