/*
 * Runs net.minecraft.server.Main, which starts each main entrypoint named in fabric.mod.json files
 * on the class path. Then checks the printed lines for the registered items, the tab, and whether
 * each coin recipe loads.
 */
package com.dralevo.classiccoins;

import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

class ClassicCoinsFabricTest {
    // Starts the mod as the game does and returns what the game printed.
    private static String startGame() throws Exception {
        // System.out is swapped for a buffer and restored in finally, so a failed start still
        // leaves printing working for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startRegistersTheCoinsAndTheirTab() throws Exception {
        // Uses startsWith rather than equals because the recipe lines are printed after the
        // registrations.
        assertTrue(startGame().startsWith("""
            item classiccoins:copper_coin
            item classiccoins:iron_coin
            item classiccoins:gold_coin
            item classiccoins:emerald_coin
            item classiccoins:creative_tab_icon
            tab classiccoins:classic_coins "Classic Coins" icon classiccoins:creative_tab_icon items \
            [classiccoins:copper_coin, classiccoins:iron_coin, classiccoins:gold_coin, classiccoins:emerald_coin]
            """));
    }

    @Test
    void configSwitchesACoinRecipeOff() throws Exception {
        // The config folder is taken relative to the working directory, and this file is not
        // removed afterwards.
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", ClassicCoinsConfig.FILE_NAME), "{\"iron_coin_recipe_enabled\": false}");
        String printed = startGame();
        assertTrue(printed.contains("recipe classiccoins:iron_coin skipped\n"));
        assertTrue(printed.contains("recipe classiccoins:copper_coin loaded\n"));
    }
}
