/*
 * Builds random strings by drawing each character independently from a fixed pool, using one
 * shared SecureRandom. The two public methods differ only in their pool: ten digits, or 62 letters
 * and digits.
 */
package com.melritra.exhibitor.common.utils;

import java.security.SecureRandom;

public class NumberUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final String NUMBERS = "0123456789";

    private static final String LETTERS_AND_NUMBERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Returns length random decimal digits, e.g. a verification code.
     */
    public static String randomNumber(int length) {
        return random(NUMBERS, length);
    }

    /**
     * Returns length random letters and digits, e.g. an initial password.
     */
    public static String getStringRandom(int length) {
        return random(LETTERS_AND_NUMBERS, length);
    }

    private static String random(String characters, int length) {
        StringBuilder result = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt picks each index uniformly from 0 to pool length - 1. A length of 0 gives an
            // empty string, and a negative length makes the StringBuilder constructor throw
            // NegativeArraySizeException.
            result.append(characters.charAt(RANDOM.nextInt(characters.length())));
        }
        return result.toString();
    }
}
