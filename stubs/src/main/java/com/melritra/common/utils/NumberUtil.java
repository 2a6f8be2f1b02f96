// Stand-in for the in-house library com.melritra.common: random numeric codes.
package com.melritra.common.utils;

import java.security.SecureRandom;

public class NumberUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A string of the given number of random digits, e.g. a verification code.
     */
    public static String randomNumber(int length) {
        StringBuilder number = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            number.append(RANDOM.nextInt(10));
        }
        return number.toString();
    }
}
