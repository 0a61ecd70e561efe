// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    public static FabricLoader getInstance() { return new FabricLoader(); }
    public Path getConfigDir() { return Path.of("config"); }

    /**
     * Builds new entrypoint objects on each call; Fabric reuses the ones it made once.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        var json = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"));
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(Class.forName(name.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }
}
