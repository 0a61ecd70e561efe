// Stand-in for Minecraft's message type; its parameters are only passed along.
package net.minecraft;

public class class_2556 {
    public static class class_7602 {
    }
}
