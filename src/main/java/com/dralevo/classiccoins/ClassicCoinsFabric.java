/*
 * Creates the four coin items, an icon item and a creative tab that lists the coins, then at
 * startup loads the config and registers the recipe condition type. The items and tab are built in
 * static field initializers, so they exist once the class is initialized, ahead of onInitialize.
 */
package com.dralevo.classiccoins;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class ClassicCoinsFabric implements ModInitializer {
    /**
     * Each coin item is registered under a class_2960 built from MODID and the coin's id, e.g.
     * gold_coin for GOLD.
     */
    public static final class_1792 COPPER_COIN = registerItem(ClassicCoin.COPPER);
    public static final class_1792 IRON_COIN = registerItem(ClassicCoin.IRON);
    public static final class_1792 GOLD_COIN = registerItem(ClassicCoin.GOLD);
    public static final class_1792 EMERALD_COIN = registerItem(ClassicCoin.EMERALD);
    /**
     * An item used only as the tab icon; it is not added to the tab's entries.
     */
    public static final class_1792 CREATIVE_TAB_ICON = registerItem("creative_tab_icon");
    public static final class_1761 CLASSIC_COINS_TAB = class_2378.method_10230(
        class_7923.field_44687,
        ClassicCoinsCommon.id("classic_coins"),
        class_1761.method_47307(class_1761.class_7915.field_41049, 0)
            .method_47321(class_2561.method_43470("Classic Coins"))
            .method_47320(() -> new class_1799(CREATIVE_TAB_ICON))
            .method_47317((context, entries) -> {
                // Only these four coins are listed, in this order. A new ClassicCoin needs its own
                // field and entry here, since nothing iterates the enum.
                entries.method_45421(COPPER_COIN);
                entries.method_45421(IRON_COIN);
                entries.method_45421(GOLD_COIN);
                entries.method_45421(EMERALD_COIN);
            })
            .method_47324()
    );

    @Override
    public void onInitialize() {
        // Reads classiccoins.json from the Fabric config directory; until this runs,
        // isRecipeEnabled reports every coin as enabled.
        ClassicCoinsConfig.load(FabricLoader.getInstance().getConfigDir().resolve(ClassicCoinsConfig.FILE_NAME));
        // Registers the condition type so data files can refer to it by its coin_recipe_enabled
        // id.
        ResourceConditions.register(FabricCoinRecipeEnabledCondition.TYPE);
    }

    private static class_1792 registerItem(ClassicCoin coin) {
        return registerItem(coin.id());
    }

    private static class_1792 registerItem(String path) {
        return class_2378.method_10230(
            class_7923.field_41178,
            ClassicCoinsCommon.id(path),
            new class_1792(new class_1792.class_1793())
        );
    }
}
