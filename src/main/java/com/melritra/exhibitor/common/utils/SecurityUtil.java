/*
 * Encrypts and decrypts strings with one shared DES cipher built once from a fixed key; encrypt
 * returns hex text, and decrypt expects text produced by encrypt.
 */
package com.melritra.exhibitor.common.utils;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.DES;

import java.nio.charset.StandardCharsets;

public class SecurityUtil {
    private static final DES des = SecureUtil.des("CHANGEME".getBytes(StandardCharsets.UTF_8));


    public static String decrypt(String str) {

        return des.decryptStr(str);
    }

    public static String encrypt(String str) {

        return des.encryptHex(str);
    }
}
