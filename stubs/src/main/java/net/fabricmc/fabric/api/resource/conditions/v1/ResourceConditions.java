// Stand-in for Fabric API's resource conditions: the registered types, and the check run on each data file.
package net.fabricmc.fabric.api.resource.conditions.v1;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.class_7225;

import java.util.HashMap;
import java.util.Map;

public final class ResourceConditions {
    private static final Map<String, ResourceConditionType<?>> TYPES = new HashMap<>();

    public static void register(ResourceConditionType<?> type) {
        TYPES.put(type.id().toString(), type);
    }

    // Throws on an unknown condition type, or on an entry that its codec cannot decode.
    public static boolean conditionsMet(JsonObject file, class_7225.class_7874 registryInfo) {
        JsonArray conditions = file.getAsJsonArray("fabric:load_conditions");
        boolean met = true;
        for (JsonElement element : conditions == null ? new JsonArray() : conditions) {
            JsonObject entry = element.getAsJsonObject();
            ResourceConditionType<?> type = TYPES.get(entry.get("condition").getAsString());
            if (type == null) {
                throw new IllegalArgumentException("Unknown condition " + entry.get("condition"));
            }
            met &= type.codec().decode(entry).test(registryInfo);
        }
        return met;
    }
}
