/*
 * Lists the four coins, each with a fixed id and display name, and finds them by id. The id also
 * forms the config key that ClassicCoinsConfig reads and writes.
 */
package com.dralevo.classiccoins;

public enum ClassicCoin {
    COPPER("copper_coin", "Copper Coin"),
    IRON("iron_coin", "Iron Coin"),
    GOLD("gold_coin", "Gold Coin"),
    EMERALD("emerald_coin", "Emerald Coin");

    private final String id;
    private final String displayName;

    ClassicCoin(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String id() {
        return this.id;
    }

    public String displayName() {
        return this.displayName;
    }

    /**
     * For example, GOLD gives gold_coin_recipe_enabled, which is the JSON property name used in
     * the config file.
     */
    public String recipeConfigKey() {
        return this.id + "_recipe_enabled";
    }

    /**
     * Scans values() in order and returns null for an unknown or null id, so callers must check
     * the result.
     */
    public static ClassicCoin byId(String id) {
        for (ClassicCoin coin : values()) {
            if (coin.id.equals(id)) {
                return coin;
            }
        }
        return null;
    }
}
