// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310 {
    private static class_310 running;
    public final class_329 field_1705 = new class_329();
    private final class_1041 window = new class_1041();

    public class_310() {
        running = this;
    }

    public static class_310 method_1551() { return running; }
    public class_1041 method_22683() { return window; }
}
