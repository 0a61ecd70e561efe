package systems.norvora.chatencryptor;

import static org.junit.jupiter.api.Assertions.*;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Base64;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SecureChatTest {
    static final String KEY = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";
    static final String OTHER_KEY = "AQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQE=";
    static final String IV = "AAAAAAAAAAAAAAAAAAAAAA==";
    static List<class_2561> chatHud;

    @BeforeAll
    static void startClient() throws Exception {
        Main.start();
        // Holds the hud's own list, so lines added later by any test show up here.
        chatHud = class_310.method_1551().field_1705.method_1743().lines;
    }

    /**
     * Takes one input line per option in order (tick box, key, IV); an empty line keeps a value,
     * and default restores its default.
     */
    static YetAnotherConfigLib configure(String lines) throws Exception {
        return (YetAnotherConfigLib) Main.openConfig(new BufferedReader(new StringReader(lines)));
    }

    static String shownFor(String message) {
        int before = chatHud.size();
        assertTrue(Main.receive("Bob", message));
        assertEquals(before + 1, chatHud.size());
        return chatHud.get(before).getString();
    }

    @Test
    void encryptedChatIsHiddenAndShownDecrypted() throws Exception {
        configure("true\ndefault\ndefault");
        String sent = Main.send("hello there");
        assertTrue(sent.matches("®[^®]+®") && !sent.contains("hello"), sent);
        // A false result means the raw line is hidden; the mod itself then adds the decrypted
        // line, marked with braces instead of angle brackets.
        assertFalse(Main.receive("Bob", sent));
        assertEquals("{Bob} hello there", chatHud.get(chatHud.size() - 1).getString());
    }

    @Test
    void plainChatPassesWhenDisabled() throws Exception {
        configure("false");
        assertEquals("hi", Main.send("hi"));
        assertEquals("<Bob> hi", shownFor("hi"));
    }

    @Test
    void lineUnderAnotherKeyIsShownAsItCame() throws Exception {
        configure("true\n" + KEY + "\n" + IV);
        String sent = Main.send("secret");
        // Keeps the tick box as it was, swaps only the key and leaves the IV from the line before.
        configure("\n" + OTHER_KEY);
        assertEquals("<Bob> " + sent, shownFor(sent));
        // Changed in memory only, without going through the screen.
        Config.HANDLER.instance().SecretKey = "";
        assertEquals("", Main.send("secret"));
        assertEquals("<Bob> " + sent, shownFor(sent));
    }

    @Test
    void configScreenEditsTheSavedSettings() throws Exception {
        List<Option<?>> options = configure("\ndefault").options;
        assertEquals(32, Base64.getDecoder().decode((String) options.get(1).defaultValue).length);
        assertEquals(16, Base64.getDecoder().decode((String) options.get(2).defaultValue).length);
        Config.HANDLER.instance().SecretKey = KEY;
        // load rereads the saved file, so the key set just above is replaced by the default that
        // the screen saved.
        Config.HANDLER.load();
        assertEquals(options.get(1).defaultValue, Config.HANDLER.instance().SecretKey);
    }

    @Test
    void chatCoderTurnsBytePairsIntoCharacters() {
        byte[] bytes = {0x12, 0x34, 0, 10, 0, (byte) 0xA7, (byte) 0xD8, 0};
        // Each byte pair forms one 16-bit value: 0x1234 stays as it is, while 0x000A, 0x00A7 and
        // 0xD800 come out 0x10000 higher.
        String text = new String(new int[] {0x1234, 0x1000A, 0x100A7, 0x1D800}, 0, 4);
        assertEquals(text, ChatCoder.encodeToBmp(bytes));
        assertArrayEquals(bytes, ChatCoder.decodeFromBmp(text));
    }
}
