// Stand-in for YACL's option, edited as a line of text.
package dev.isxander.yacl3.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.class_2561;

public class Option<T> {
    private class_2561 name;
    public T defaultValue;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private Function<String, T> controller;

    /**
     * Builder and option are one object here, unlike YACL's separate builder.
     */
    public static Option<?> createBuilder() { return new Option<>(); }

    public Option<T> name(class_2561 name) {
        this.name = name;
        return this;
    }

    /**
     * The description is dropped, while YACL keeps it for the option's tooltip.
     */
    public Option<T> description(OptionDescription description) { return this; }

    @SuppressWarnings("unchecked")
    public <V> Option<V> binding(V defaultValue, Supplier<V> getter, Consumer<V> setter) {
        Option<V> option = (Option<V>) this;
        option.defaultValue = defaultValue;
        option.getter = getter;
        option.setter = setter;
        return option;
    }

    public Option<T> controller(Function<Option<T>, ? extends Function<String, T>> controllerBuilder) {
        controller = controllerBuilder.apply(this);
        return this;
    }

    public Option<T> build() { return this; }

    void edit(BufferedReader input) throws IOException {
        System.out.println(name.getString() + ": " + getter.get() + " (default " + defaultValue + ")");
        String line = input.readLine();
        if (line != null && !line.isEmpty()) {
            setter.accept(line.equals("default") ? defaultValue : controller.apply(line));
        }
    }
}
