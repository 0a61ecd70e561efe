// Stand-in for YACL's config handler, saved as JSON.
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Function;
import net.minecraft.class_2960;

public class ConfigClassHandler<T> {
    private final Class<T> type;
    private GsonConfigSerializerBuilder serializer;
    private T instance;

    private ConfigClassHandler(Class<T> type) {
        this.type = type;
    }

    public static <T> ConfigClassHandler<T> createBuilder(Class<T> type) { return new ConfigClassHandler<>(type); }
    public ConfigClassHandler<T> id(class_2960 id) { return this; }

    public ConfigClassHandler<T> serializer(Function<ConfigClassHandler<T>, GsonConfigSerializerBuilder> serializer) {
        this.serializer = serializer.apply(this);
        return this;
    }

    public ConfigClassHandler<T> build() { return this; }
    /**
     * Null until load runs, whereas YACL's handler already holds a default instance once built.
     */
    public T instance() { return instance; }

    public void load() {
        try {
            instance = Files.exists(serializer.path)
                    ? serializer.gsonBuilder.create().fromJson(Files.readString(serializer.path), type)
                    : type.getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(serializer.path.getParent());
            Files.writeString(serializer.path, serializer.gsonBuilder.create().toJson(instance));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
