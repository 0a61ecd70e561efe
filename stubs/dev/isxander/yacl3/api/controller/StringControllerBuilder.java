// Stand-in for YACL's text field.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import java.util.function.Function;

public interface StringControllerBuilder extends Function<String, String> {
    /**
     * Ignores the option and returns an identity function, not a YACL builder.
     */
    static StringControllerBuilder create(Option<String> option) { return text -> text; }
}
