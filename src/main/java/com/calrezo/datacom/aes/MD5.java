package com.calrezo.datacom.aes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as hex text, as request signatures use them.
 */
public class MD5 {

    /**
     * The 32-character hex MD5 of the UTF-8 bytes of str, in lower case when lowerCase is true,
     * else upper case. A null str is digested as "".
     */
    public static String GetMD5Code(String str, boolean lowerCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(lowerCase ? "%02x" : "%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
