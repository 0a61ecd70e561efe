// Stand-in for Minecraft's screen, shown as text.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class class_437 {
    public abstract void open(BufferedReader input) throws IOException;
}
