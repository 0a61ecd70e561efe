// Stand-in for Minecraft's chat hud.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> lines = new ArrayList<>();

    public void method_1812(class_2561 message) {
        System.out.println(message.getString());
        // Never trims, unlike the game's 100-line limit.
        lines.add(message);
    }
}
