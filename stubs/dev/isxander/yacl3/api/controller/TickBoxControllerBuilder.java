// Stand-in for YetAnotherConfigLib's tick box: reads true or false.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import java.util.function.Function;

public interface TickBoxControllerBuilder extends Function<String, Boolean> {
    static TickBoxControllerBuilder create(Option<Boolean> option) {
        return Boolean::parseBoolean;
    }
}
