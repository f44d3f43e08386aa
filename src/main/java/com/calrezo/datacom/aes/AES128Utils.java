package com.calrezo.datacom.aes;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 for the secrets sent to locks (passwords, fingerprints).
 */
public class AES128Utils {

    /**
     * Encrypts content with AES-128/ECB/PKCS5Padding and returns upper-case hex. The key is the
     * UTF-8 bytes of key, cut or padded with '0' to 16 bytes, so a 10-character MAC part plus a
     * serial number makes a valid key.
     */
    public static String HmEncrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16(key), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : encrypted) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] key16(String key) {
        byte[] bytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        for (int i = key.getBytes(StandardCharsets.UTF_8).length; i < 16; i++) {
            bytes[i] = '0';
        }
        return bytes;
    }
}
