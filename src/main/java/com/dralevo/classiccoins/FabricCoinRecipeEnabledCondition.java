/*
 * A resource condition that holds a coin id decoded from a "coin" string field and passes when
 * ClassicCoinsConfig has that coin's recipe enabled. CODEC reads and writes that field, and TYPE
 * pairs the codec with the condition id so that ClassicCoinsFabric can register it.
 */
package com.dralevo.classiccoins;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditionType;
import net.minecraft.class_7225;

public record FabricCoinRecipeEnabledCondition(String coin) implements ResourceCondition {
    public static final MapCodec<FabricCoinRecipeEnabledCondition> CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            Codec.STRING.fieldOf("coin").forGetter(FabricCoinRecipeEnabledCondition::coin)
        ).apply(instance, FabricCoinRecipeEnabledCondition::new)
    );

    public static final ResourceConditionType<FabricCoinRecipeEnabledCondition> TYPE =
        ResourceConditionType.create(ClassicCoinsCommon.id("coin_recipe_enabled"), CODEC);

    @Override
    public ResourceConditionType<?> getType() {
        return TYPE;
    }

    @Override
    public boolean test(class_7225.class_7874 registryInfo) {
        // An unknown coin id fails; e.g. {"coin": "gold_coin"} passes unless
        // gold_coin_recipe_enabled is false in the loaded config.
        return ClassicCoinsConfig.isRecipeEnabled(this.coin);
    }
}
