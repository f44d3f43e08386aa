/*
 * Hashes a text to its MD5 digest, encoding the text as UTF-8 first and writing each of the 16
 * digest bytes as two upper-case hex digits, so the result is always 32 characters.
 */
package com.cydara.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The MD5 of a text, as 32 upper-case hex digits. */
public class MD5 {

    public String getMD5ofStr(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask stops a negative byte from sign-extending, so -1 prints as FF and not
                // as a longer value.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
