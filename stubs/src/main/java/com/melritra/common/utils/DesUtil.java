// Stand-in for the in-house library com.melritra.common: DES encryption with a built-in default key, hex (upper-case) text.
package com.melritra.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

    private static final String DEFAULT_KEY = "exhibitor";

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private final SecretKey key;

    public DesUtil() throws Exception {
        this.key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DEFAULT_KEY.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Encrypts the UTF-8 bytes of the text and returns them as upper-case hex.
     */
    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return HexFormat.of().withUpperCase().formatHex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Decrypts hex text (either case) made by encrypt.
     */
    public String decrypt(String hex) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(HexFormat.of().parseHex(hex)), StandardCharsets.UTF_8);
    }
}
