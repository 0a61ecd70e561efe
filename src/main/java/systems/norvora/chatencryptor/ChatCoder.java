package systems.norvora.chatencryptor;

public class ChatCoder {
    public static String encodeToBmp(byte[] byteArray) {
        StringBuilder bmpText = new StringBuilder();
        for (int i = 0; i < byteArray.length; i+=2) {
            char bmpChar = (char)(((byteArray[i] & 0xFF) << 8) | (byteArray[i+1] & 0xFF));
            bmpText.append(bmpChar);
        }
        return bmpText.toString();
    }

    public static byte[] decodeFromBmp(String bmpString) {
        byte[] byteArray = new byte[bmpString.length() * 2];

        for (int i = 0; i < bmpString.length(); i++) {
            char bmpChar = bmpString.charAt(i);
            byteArray[i*2] = (byte) ((bmpChar >> 8) & 0xFF);
            byteArray[i*2 + 1] =  (byte) (bmpChar & 0xFF);
        }

        return byteArray;
    }

}
