// Stand-in for Minecraft's screen: one that is shown as text and read from the player's input.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class class_437 {
    public abstract void open(BufferedReader input) throws IOException;
}
