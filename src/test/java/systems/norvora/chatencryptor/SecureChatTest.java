package systems.norvora.chatencryptor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SecureChatTest {
    static final String KEY = Base64.getEncoder().encodeToString(new byte[32]);
    static final String OTHER_KEY = Base64.getEncoder().encodeToString("another key of thirty-two bytes!".getBytes());
    static final String IV = Base64.getEncoder().encodeToString(new byte[16]);

    @BeforeAll
    static void startClient() throws Exception {
        Main.start();
    }

    /** Opens the config screen as Mod Menu does and answers its options with these lines. */
    static YetAnotherConfigLib configure(String... lines) throws Exception {
        var screen = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        screen.open(new BufferedReader(new StringReader(String.join("\n", lines))));
        return (YetAnotherConfigLib) screen;
    }

    static List<class_2561> chatHud() {
        return class_310.method_1551().field_1705.method_1743().lines;
    }

    /** The line the host shows, checking that the mod added nothing beside it. */
    static String onlyLineShownFor(String player, String message) {
        int before = chatHud().size();
        assertTrue(Main.receive(player, message));
        assertEquals(before + 1, chatHud().size());
        return chatHud().get(before).getString();
    }

    @Test
    void encryptedChatIsHiddenAndShownDecrypted() throws Exception {
        configure("true", "default", "default");
        String sent = Main.send("hello there");
        assertTrue(sent.matches("®[^®]+®") && !sent.contains("hello"), sent);
        assertFalse(Main.receive("Bob", sent));
        assertEquals("{Bob} hello there", chatHud().get(chatHud().size() - 1).getString());
    }

    @Test
    void plainChatPassesWhenDisabled() throws Exception {
        configure("false", "", "");
        assertEquals("hi", Main.send("hi"));
        assertEquals("<Bob> hi", onlyLineShownFor("Bob", "hi"));
    }

    @Test
    void lineUnderAnotherKeyIsShownAsItCame() throws Exception {
        configure("true", KEY, IV);
        String sent = Main.send("secret");
        configure("", OTHER_KEY, "");
        assertEquals("<Bob> " + sent, onlyLineShownFor("Bob", sent));
    }

    @Test
    void unusableKeySendsNothing() throws Exception {
        configure("true", Base64.getEncoder().encodeToString(new byte[5]), IV);
        assertEquals("", Main.send("secret"));
    }

    @Test
    void configScreenEditsTheSavedSettings() throws Exception {
        List<Option<?>> options = configure("", OTHER_KEY, "").options;
        assertEquals(List.of("Enabled", "Secret key", "Initialization vector"), options.stream().map(option -> option.name.getString()).toList());
        assertEquals(false, options.get(0).defaultValue);
        assertEquals(32, Base64.getDecoder().decode((String) options.get(1).defaultValue).length);
        assertEquals(16, Base64.getDecoder().decode((String) options.get(2).defaultValue).length);
        String saved = Files.readString(Path.of("config/securechat.json"));
        assertEquals(OTHER_KEY, JsonParser.parseString(saved).getAsJsonObject().get("SecretKey").getAsString());
        Config.HANDLER.instance().SecretKey = KEY;
        Config.HANDLER.load();
        assertEquals(OTHER_KEY, Config.HANDLER.instance().SecretKey);
    }

    @Test
    void chatCoderTurnsBytePairsIntoCharacters() {
        byte[] bytes = {0x12, 0x34, (byte) 0xAB, (byte) 0xCD};
        assertEquals("\u1234\uABCD", ChatCoder.encodeToBmp(bytes));
        assertArrayEquals(bytes, ChatCoder.decodeFromBmp("\u1234\uABCD"));
    }
}
