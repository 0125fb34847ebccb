// Stand-in for DataFixerUpper's codec, decoding from Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<String> STRING = element -> {
        // Throws, whereas DataFixerUpper returns an error result.
        if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) {
            throw new IllegalArgumentException("Not a string: " + element);
        }
        return element.getAsString();
    };

    A decode(JsonElement element);

    default MapCodec<A> fieldOf(String name) {
        return json -> decode(json.get(name));
    }
}
