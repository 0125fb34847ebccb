/*
 * Runs ClassicCoinsConfig.load against files in a fresh temporary folder, then checks both the
 * text left in the file and what isRecipeEnabled answers for each coin. Those answers are state
 * that load leaves behind, so each enabled() check relies on the load call just before it.
 */
package com.dralevo.classiccoins;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class ClassicCoinsConfigTest {
    private static final String ALL_TRUE = """
        {
          "copper_coin_recipe_enabled": true,
          "iron_coin_recipe_enabled": true,
          "gold_coin_recipe_enabled": true,
          "emerald_coin_recipe_enabled": true
        }
        """;

    @TempDir
    Path dir;

    // Loads the config from a file holding json, and returns what the file holds afterwards.
    private String load(String json) throws IOException {
        Path path = Files.writeString(this.dir.resolve(ClassicCoinsConfig.FILE_NAME), json);
        ClassicCoinsConfig.load(path);
        return Files.readString(path);
    }

    private static List<Boolean> enabled() {
        // Lists the answers in ClassicCoin's declaration order, which the assertions expect to be
        // copper, iron, gold, emerald.
        return Arrays.stream(ClassicCoin.values()).map(coin -> ClassicCoinsConfig.isRecipeEnabled(coin.id())).toList();
    }

    @Test
    void missingFileIsWrittenWithAllTrue() throws IOException {
        // The config folder does not exist yet, so load must create it as well as the file.
        Path path = this.dir.resolve("config").resolve(ClassicCoinsConfig.FILE_NAME);
        ClassicCoinsConfig.load(path);
        assertEquals(ALL_TRUE, Files.readString(path));
    }

    @Test
    void unreadableFileIsReadAsDefaultsAndReplaced() throws IOException {
        // A truncated object and a JSON array at the root both count as unreadable.
        for (String json : List.of("{\"iron_coin_recipe_enabled\": false", "[{\"iron_coin_recipe_enabled\": false}]")) {
            assertEquals(ALL_TRUE, load(json));
            assertEquals(List.of(true, true, true, true), enabled());
        }
    }

    @Test
    void missingOrNonBooleanValuesReadAsTrueAndAreRewritten() throws IOException {
        // Copper's string and iron's number both read as true, and gold is absent. The unknown
        // silver key is dropped when the file is rewritten.
        assertEquals(ALL_TRUE.replace("emerald_coin_recipe_enabled\": true", "emerald_coin_recipe_enabled\": false"),
            load("{\"copper_coin_recipe_enabled\": \"false\", \"iron_coin_recipe_enabled\": 1, "
                + "\"emerald_coin_recipe_enabled\": false, \"silver_coin_recipe_enabled\": false}"));
        assertEquals(List.of(true, true, true, false), enabled());
    }

    @Test
    void completeFileIsReadAsItIsAndLeftUnchanged() throws IOException {
        // Removing the space after the colon makes the text differ from what load would write, so
        // an unchanged file shows that no rewrite happened.
        String json = ALL_TRUE.replace("copper_coin_recipe_enabled\": true", "copper_coin_recipe_enabled\":false");
        assertEquals(json, load(json));
        assertEquals(List.of(false, true, true, true), enabled());
    }

    @Test
    void failedWriteKeepsTheValuesRead() throws IOException {
        load("{\"gold_coin_recipe_enabled\": false}");
        // A plain file named config stops the folder from being created, so this load cannot
        // write. It must not throw, and its defaults still replace gold's earlier false.
        Files.createFile(this.dir.resolve("config"));
        ClassicCoinsConfig.load(this.dir.resolve("config").resolve(ClassicCoinsConfig.FILE_NAME));
        assertEquals(List.of(true, true, true, true), enabled());
    }

    @Test
    void unknownOrNullCoinIsDisabled() {
        assertFalse(ClassicCoinsConfig.isRecipeEnabled("silver_coin"));
        assertFalse(ClassicCoinsConfig.isRecipeEnabled(null));
    }
}
