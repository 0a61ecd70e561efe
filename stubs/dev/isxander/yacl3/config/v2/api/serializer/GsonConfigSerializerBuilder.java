// Stand-in for YACL's Gson serializer.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.GsonBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import java.nio.file.Path;
import java.util.function.UnaryOperator;

public class GsonConfigSerializerBuilder {
    public Path path;
    public GsonBuilder gsonBuilder = new GsonBuilder();

    /**
     * Ignores the handler.
     */
    public static GsonConfigSerializerBuilder create(ConfigClassHandler<?> handler) { return new GsonConfigSerializerBuilder(); }

    public GsonConfigSerializerBuilder setPath(Path path) {
        this.path = path;
        return this;
    }

    public GsonConfigSerializerBuilder appendGsonBuilder(UnaryOperator<GsonBuilder> operator) {
        gsonBuilder = operator.apply(gsonBuilder);
        return this;
    }

    /**
     * Builds no serializer and returns this same builder.
     */
    public GsonConfigSerializerBuilder build() { return this; }
}
