// Stand-in for Minecraft's text.
package net.minecraft;

public class class_2561 {
    private final Object content;

    public class_2561(Object content) {
        this.content = content;
    }

    public static class_2561 method_30163(String text) { return new class_2561(text); }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public Object method_10851() { return content; }
    public String getString() { return content.toString(); }
}
