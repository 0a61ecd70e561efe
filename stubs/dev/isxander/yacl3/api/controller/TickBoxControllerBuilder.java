// Stand-in for YACL's tick box.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import java.util.function.Function;

public interface TickBoxControllerBuilder extends Function<String, Boolean> {
    /**
     * Any text other than true, in any case, reads as false.
     */
    static TickBoxControllerBuilder create(Option<Boolean> option) { return Boolean::parseBoolean; }
}
