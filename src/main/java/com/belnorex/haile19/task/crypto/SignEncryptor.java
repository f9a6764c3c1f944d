/*
 * Stateless: the private constructor blocks instances, and one shared SecureRandom supplies every
 * key and IV byte. Nothing is reused between calls, so the same body encrypted twice gives
 * different haes and hdata.
 */
package com.belnorex.haile19.task.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns the JSON body of the /api/encrypt/* requests into the "haes" and "hdata" form fields.
 * Each call makes a fresh AES-128 key and IV: haes is the Base64 key, hdata is the Base64 of the
 * IV followed by the AES/CBC/PKCS5Padding cipher text of the UTF-8 body.
 */
public class SignEncryptor {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int KEY_BYTES = 16;

    private static final SecureRandom random = new SecureRandom();

    private SignEncryptor() {
    }

    /**
     * @return {haes, hdata}
     */
    public static String[] encrypt(String data) throws Exception {
        byte[] key = new byte[KEY_BYTES];
        // The IV matches the AES block size of 16 bytes, which CBC requires; it travels as the
        // first 16 bytes of hdata.
        byte[] iv = new byte[KEY_BYTES];
        random.nextBytes(key);
        random.nextBytes(iv);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // PKCS5 padding rounds the cipher text up to whole 16-byte blocks, so a 20-byte body
        // becomes 32 bytes and hdata decodes to 48.
        byte[] encrypted = cipher.doFinal(data.getBytes(Charset.forName("UTF-8")));

        byte[] body = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, body, 0, iv.length);
        System.arraycopy(encrypted, 0, body, iv.length, encrypted.length);

        // NO_WRAP keeps each Base64 string on one line, without the line breaks the default flags
        // add.
        return new String[]{Base64.encodeToString(key, Base64.NO_WRAP),
                Base64.encodeToString(body, Base64.NO_WRAP)};
    }
}
