// Stand-in for YACL's builder, also its screen.
package dev.isxander.yacl3.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class YetAnotherConfigLib extends class_437 {
    public final List<Option<?>> options = new ArrayList<>();

    public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }

    public YetAnotherConfigLib title(class_2561 title) { return this; }

    public YetAnotherConfigLib category(ConfigCategory category) {
        options.addAll(category.options);
        return this;
    }

    public YetAnotherConfigLib build() { return this; }
    /**
     * Ignores the parent and returns this, where YACL builds a new screen.
     */
    public class_437 generateScreen(class_437 parent) { return this; }

    @Override
    public void open(BufferedReader input) throws IOException {
        for (Option<?> option : options) {
            option.edit(input);
        }
    }
}
