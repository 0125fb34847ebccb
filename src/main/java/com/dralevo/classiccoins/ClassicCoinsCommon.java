/*
 * Holds the mod id and builds class_2960 values that pair it with a path, for the items, tab and
 * condition id.
 */
package com.dralevo.classiccoins;

import net.minecraft.class_2960;

public final class ClassicCoinsCommon {
    public static final String MODID = "classiccoins";

    private ClassicCoinsCommon() {
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MODID, path);
    }
}
