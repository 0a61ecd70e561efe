// Stand-in for Minecraft's translatable text, shown as a chat line.
package net.minecraft;

public class class_2588 {
    private final class_2561[] args;

    public class_2588(String key, class_2561... args) {
        this.args = args;
    }

    public class_2561 method_29434(int index) { return args[index]; }

    @Override
    public String toString() { return "<" + args[0].getString() + "> " + args[1].getString(); }
}
