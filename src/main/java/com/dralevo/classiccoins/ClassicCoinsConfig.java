/*
 * Keeps a per-coin flag for whether that coin's recipe is enabled, read from a JSON object of
 * boolean properties. load reads the file, swaps in a new unmodifiable map, and rewrites the file
 * when it was absent or unreadable, or when any coin key is missing or is not a boolean, so the
 * file ends up listing every key. isRecipeEnabled reads the current map and reports every coin as
 * enabled until load has run.
 */
package com.dralevo.classiccoins;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ClassicCoinsConfig {
    public static final String FILE_NAME = "classiccoins.json";

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Logger LOGGER = Logger.getLogger(ClassicCoinsConfig.class.getName());

    /**
     * Volatile so that a map swapped in by load is seen by threads calling isRecipeEnabled; the
     * map is replaced whole, not changed in place.
     */
    private static volatile Map<ClassicCoin, Boolean> recipeEnabled = defaultValues();

    private ClassicCoinsConfig() {
    }

    public static void load(Path path) {
        LoadResult loadResult = read(path);
        recipeEnabled = loadResult.values();

        // The values written are exactly those just loaded, so explicit false entries survive,
        // while a malformed file is overwritten with all-true defaults.
        if (loadResult.writeBack()) {
            write(path, loadResult.values());
        }
    }

    public static boolean isRecipeEnabled(String coinId) {
        ClassicCoin coin = ClassicCoin.byId(coinId);
        // An unknown id gives false. For example, "gold_coin" gives false only when its key is
        // false in the file, and "silver_coin" always gives false.
        return coin != null && recipeEnabled.getOrDefault(coin, true);
    }

    private static LoadResult read(Path path) {
        if (!Files.exists(path)) {
            return new LoadResult(defaultValues(), true);
        }

        JsonObject json;
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);

            // A top-level array or primitive is rejected here and handled by the catch below, like
            // a syntax error.
            if (!element.isJsonObject()) {
                throw new JsonParseException("Expected a JSON object");
            }

            json = element.getAsJsonObject();
        } catch (IOException | IllegalStateException | JsonParseException exception) {
            LOGGER.log(Level.WARNING, "Failed to read Classic Coins config from " + path, exception);
            // Any failure to open, parse or shape-check the file falls back to all-true defaults
            // and asks for a rewrite.
            return new LoadResult(defaultValues(), true);
        }

        EnumMap<ClassicCoin, Boolean> values = new EnumMap<>(ClassicCoin.class);
        boolean writeBack = false;
        // Only keys for known coins are read; other properties are ignored and are dropped when
        // the file is rewritten.
        for (ClassicCoin coin : ClassicCoin.values()) {
            JsonElement value = json.get(coin.recipeConfigKey());
            Boolean enabled = parseBoolean(value);

            // A missing, null, object, array, number or string value counts as absent, so the coin
            // defaults to enabled. For example, "iron_coin_recipe_enabled": "false" is rewritten
            // as true.
            if (enabled == null) {
                values.put(coin, true);
                writeBack = true;
            } else {
                values.put(coin, enabled);
            }
        }

        return new LoadResult(Map.copyOf(values), writeBack);
    }

    private static void write(Path path, Map<ClassicCoin, Boolean> values) {
        try {
            // Creates the config directory if needed before the file is written.
            Files.createDirectories(path.getParent());
            JsonObject json = new JsonObject();
            for (ClassicCoin coin : ClassicCoin.values()) {
                // Writes one property per coin in enum order; getOrDefault keeps the output
                // complete even if the map lacks a coin.
                json.addProperty(coin.recipeConfigKey(), values.getOrDefault(coin, true));
            }

            Files.writeString(path, GSON.toJson(json) + "\n", StandardCharsets.UTF_8);
        } catch (IOException exception) {
            // Write failures are only logged, and the values already set by load stay in effect.
            LOGGER.log(Level.WARNING, "Failed to write Classic Coins config to " + path, exception);
        }
    }

    /**
     * Returns a Boolean only for a JSON true or false primitive; null means absent or wrongly
     * typed, which read treats as enabled.
     */
    private static Boolean parseBoolean(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }

        if (!element.isJsonPrimitive()) {
            return null;
        }

        if (!element.getAsJsonPrimitive().isBoolean()) {
            return null;
        }

        return element.getAsBoolean();
    }

    private static Map<ClassicCoin, Boolean> defaultValues() {
        EnumMap<ClassicCoin, Boolean> values = new EnumMap<>(ClassicCoin.class);
        for (ClassicCoin coin : ClassicCoin.values()) {
            values.put(coin, true);
        }
        return Map.copyOf(values);
    }

    /**
     * Pairs the parsed map with whether load should rewrite the file.
     */
    private record LoadResult(Map<ClassicCoin, Boolean> values, boolean writeBack) {
    }
}
