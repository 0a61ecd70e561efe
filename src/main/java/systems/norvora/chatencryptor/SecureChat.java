/*
 * Encrypts outgoing chat with AES-CBC under the configured key and IV, and decrypts incoming chat
 * that has '®' at both ends. Sent text is encrypted, packed into characters by ChatCoder and
 * wrapped in the markers. Received text is unwrapped, unpacked and decrypted, then shown as a new
 * chat line while the original is hidden. Both hooks read the shared Config instance on every
 * message, so saved changes apply at once.
 */
package systems.norvora.chatencryptor;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_7471;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class SecureChat implements ClientModInitializer {

	/**
	 * Decrypts an incoming chat message wrapped in "®" markers and shows the decrypted text in the chat hud.
	 * @return Returns <b>True</b> to show the original message in chat and <b>False</b> to hide it.
	 * @param message message itself
	 * @param signedMessage ignored
	 * @param sender ignored
	 * @param params ignored
	 * @param receptionTimestamp ignored
	 */
	private boolean decryptChatMessage(class_2561 message, @Nullable class_7471 signedMessage, @Nullable GameProfile sender, class_2556.class_7602 params, Instant receptionTimestamp) {
		// Reads argument 1 of the translatable chat text as the message body and argument 0 as the
		// sender name.
		class_2588 chat_message = (class_2588) message.method_10851();

		String message_content = chat_message.method_29434(1).getString();

        String player_name = chat_message.method_29434(0).getString();
		if(message_content.startsWith("®") && message_content.endsWith("®")) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // AES in CBC mode with PKCS5Padding

                cipher.init(Cipher.DECRYPT_MODE, Config.HANDLER.instance().getRawKey(), Config.HANDLER.instance().getRawIv());
                String strippedMessage = message_content.substring(1, message_content.length() - 1);
                // Undoes ChatCoder.encodeToBmp so the bytes match exactly what encryptChatMessage
                // produced before decryption.
                byte[] decodedMessage = ChatCoder.decodeFromBmp(strippedMessage);
                String decryptedMessage = new String(cipher.doFinal(decodedMessage), StandardCharsets.UTF_8);

                String outputMessage = "{" + player_name + "} " + decryptedMessage;


                class_310.method_1551().field_1705.method_1743().method_1812(class_2561.method_30163(outputMessage));
                // The decrypted line is already in the hud, so returning false hides the cipher
                // text.
                return false;
            } catch (IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException |
                     NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | IllegalArgumentException e){
                // A wrong key or IV, bad padding or invalid Base64 lands here, and returning true
                // shows the message as received.
                return true;
            }
        } else {
            return true;
        }
	}

    private String encryptChatMessage(String message) {
        // Holding left Shift flips the setting for this one message: enabled with Shift sends
        // plain text, and disabled with Shift sends it encrypted.
        if (Config.HANDLER.instance().isEnabled() ^ isShiftPressed()) {
            String encodedMessage;
            try
            {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // AES in CBC mode with PKCS5Padding
                cipher.init(Cipher.ENCRYPT_MODE, Config.HANDLER.instance().getRawKey(), Config.HANDLER.instance().getRawIv());

                // PKCS5 padding rounds the length up to a 16-byte block, so the output length is
                // always even, as encodeToBmp needs; for example, "hi" gives 16 bytes and then 8
                // characters.
                byte[] encryptedMessage = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
                encodedMessage = ChatCoder.encodeToBmp(encryptedMessage);
            } catch (IllegalBlockSizeException | BadPaddingException | InvalidKeyException | NoSuchPaddingException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | IllegalArgumentException e) {
                // On failure, an empty string is returned in place of the message text.
                return "";
            }
            return "®" + encodedMessage + "®";
        }
        // not encrypted
        return message;
    }

	@Override
	public void onInitializeClient() {
        // Config is loaded before the handlers are registered, and neither runs until the client
        // has started.
        ClientLifecycleEvents.CLIENT_STARTED.register((client) -> {
            Config.HANDLER.load();

            ClientReceiveMessageEvents.ALLOW_CHAT.register(this::decryptChatMessage);
            ClientSendMessageEvents.MODIFY_CHAT.register(this::encryptChatMessage);
        });
	}

    /**
     * Polls the key on the game window at send time; only the left Shift key counts.
     */
    private static boolean isShiftPressed() {
        return GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS;
    }
}
