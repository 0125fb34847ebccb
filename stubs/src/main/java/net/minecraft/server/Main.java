// Stand-in for the game and Fabric Loader: starts every mod on the class path, then prints what it registered
// and which recipes load.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

public final class Main {
    /**
     * Unlike the game's server entry point, this ignores args and starts no server. It only runs
     * mod entrypoints, prints the registries and checks each recipe's load conditions.
     */
    public static void main(String[] args) throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            // Entries must be class names built with a no-argument constructor, whereas Fabric
            // Loader also accepts objects with an adapter and a value.
            for (JsonElement entrypoint : read(url).getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }

        class_7923.field_41178.entries.keySet().forEach(id -> System.out.println("item " + id));
        class_7923.field_44687.entries.forEach((id, tab) -> {
            List<class_2960> items = new ArrayList<>();
            tab.entries().accept(null, item -> items.add(itemId(item)));
            System.out.println("tab " + id + " \"" + tab.title().string() + "\" icon " + itemId(tab.icon().get().item())
                + " items " + items);
        });

        for (URL url : Collections.list(loader.getResources("data"))) {
            try (Stream<Path> files = Files.walk(Path.of(url.toURI()), 3)) {
                for (Path file : files.filter(file -> file.toString().matches(".*/data/[^/]+/recipe/[^/]+\\.json"))
                    .sorted().toList()) {
                    String id = file.getParent().getParent().getFileName() + ":"
                        + file.getFileName().toString().replace(".json", "");
                    try {
                        boolean loads = ResourceConditions.conditionsMet(read(file.toUri().toURL()), new class_7225.class_7874() {
                        });
                        System.out.println("recipe " + id + (loads ? " loaded" : " skipped"));
                    } catch (RuntimeException exception) {
                        System.out.println("recipe " + id + " skipped: " + exception.getMessage());
                    }
                }
            }
        }
    }

    private static JsonObject read(URL url) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static class_2960 itemId(class_1792 item) {
        return class_7923.field_41178.entries.entrySet().stream()
            .filter(entry -> entry.getValue() == item).findFirst().orElseThrow().getKey();
    }
}
