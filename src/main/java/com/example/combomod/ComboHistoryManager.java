/*
 * Keeps finished combo lengths in two static lists and appends each one as a line to the history
 * file, from which load rebuilds the all-time list. load only touches the all-time list, while the
 * session list is only ever added to, so it holds every combo since the class was loaded. Both
 * getters return the lists themselves, not copies, so anyone holding one sees later combos.
 */
package com.example.combomod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Finished combo lengths, oldest first. The session history lives in memory only; the all-time
 * history is also kept in the config folder, one combo length a line.
 */
public final class ComboHistoryManager {
    private ComboHistoryManager() {}

    private static final String FILE_NAME = "combo-mod-history.txt";
    private static final List<Integer> sessionHistory = new ArrayList<>();
    private static final List<Integer> allTimeHistory = new ArrayList<>();

    private static Path historyFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public static void load() {
        // Clearing first keeps a repeated load from doubling the entries.
        allTimeHistory.clear();
        // A missing file means an empty history.
        if (!Files.exists(historyFile())) return;
        try {
            for (String line : Files.readAllLines(historyFile(), StandardCharsets.UTF_8)) {
                if (!line.isBlank()) allTimeHistory.add(Integer.parseInt(line.trim()));
            }
        } catch (IOException e) {
            // readAllLines fails before any line is added, so the list stays empty.
            System.err.println("[combo-mod] Could not read " + historyFile() + ": " + e);
        }
    }

    public static void recordCombo(int comboCount) {
        // The lists are updated before the write, so both keep the combo even if saving fails.
        sessionHistory.add(comboCount);
        allTimeHistory.add(comboCount);
        // Appending keeps the file equal to the all-time list without rewriting it.
        try {
            Files.createDirectories(historyFile().getParent());
            Files.writeString(historyFile(), comboCount + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("[combo-mod] Could not save " + historyFile() + ": " + e);
        }
    }

    public static List<Integer> getSessionHistory() {
        return sessionHistory;
    }

    public static List<Integer> getAllTimeHistory() {
        return allTimeHistory;
    }
}
