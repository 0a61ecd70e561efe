// Stand-in for Minecraft's signed message, only passed along.
package net.minecraft;

public class class_7471 {
}
