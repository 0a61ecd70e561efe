// Stand-in for Minecraft's signed message.
package net.minecraft;

public class class_7471 {
}
