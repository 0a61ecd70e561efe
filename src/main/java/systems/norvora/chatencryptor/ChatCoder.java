/*
 * Turns binary data, such as cipher text, into chat-safe text and back, two bytes per character;
 * decodeFromBmp exactly undoes encodeToBmp.
 */
package systems.norvora.chatencryptor;

public class ChatCoder {
    public static String encodeToBmp(byte[] byteArray) {
        StringBuilder bmpText = new StringBuilder();
        // Needs an even-length array, since each step reads bytes i and i+1. For example, bytes
        // 0x00,0x0A make control char 0x000A, which is appended as code point 0x1000A.
        for (int i = 0; i < byteArray.length; i+=2) {
            char bmpChar = (char)(((byteArray[i] & 0xFF) << 8) | (byteArray[i+1] & 0xFF));
            // what chat refuses or can't carry goes out as a surrogate pair
            bmpText.appendCodePoint(Character.isISOControl(bmpChar) || bmpChar == '§' || Character.isSurrogate(bmpChar) ? 0x10000 + bmpChar : bmpChar);
        }
        return bmpText.toString();
    }

    public static byte[] decodeFromBmp(String bmpString) {
        int[] codePoints = bmpString.codePoints().toArray();
        byte[] byteArray = new byte[codePoints.length * 2];

        for (int i = 0; i < codePoints.length; i++) {
            // The cast keeps only the low 16 bits, so code point 0x1000A becomes 0x000A again.
            char bmpChar = (char) codePoints[i];
            byteArray[i*2] = (byte) ((bmpChar >> 8) & 0xFF);
            byteArray[i*2 + 1] =  (byte) (bmpChar & 0xFF);
        }

        return byteArray;
    }

}
