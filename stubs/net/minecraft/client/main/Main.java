// Stand-in for Minecraft's start.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Instant;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public class Main {
    public static void main(String[] args) throws Exception {
        String name = args.length > 0 ? args[0] : "Player";
        start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            GLFW.glfwPollEvents();
            if (line.equals("/config")) {
                openConfig(input);
            } else {
                receive(name, send(line));
            }
        }
    }

    public static void start() throws Exception {
        class_310 client = new class_310();
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
    }

    public static class_437 openConfig(BufferedReader input) throws Exception {
        class_437 screen = null;
        for (ModMenuApi modMenu : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            // Mod Menu passes its own screen as parent; here it is null.
            screen = modMenu.getModConfigScreenFactory().create(null);
            screen.open(input);
        }
        return screen;
    }

    public static String send(String message) {
        String sent = ClientSendMessageEvents.MODIFY_CHAT.invoker().modifySendChatMessage(message);
        System.out.println("[sent] " + sent);
        return sent;
    }

    public static boolean receive(String player, String message) {
        class_2561 chat = new class_2561(new class_2588("chat.type.text", class_2561.method_30163(player), class_2561.method_30163(message)));
        // Signed message, sender and params are always null here; the game supplies sender and
        // params for player chat.
        boolean allowed = ClientReceiveMessageEvents.ALLOW_CHAT.invoker().allowReceiveChatMessage(chat, null, null, null, Instant.now());
        if (allowed) {
            class_310.method_1551().field_1705.method_1743().method_1812(chat);
        }
        return allowed;
    }
}
