/*
 * Turns a BigDecimal amount of yuan into the capital-character wording used on Chinese money
 * documents. The amount is first rounded to whole fen and split into yuan, jiao and fen. The yuan
 * part is then spelled digit by digit, using unit and group characters from the three lookup
 * tables. A run of zeros inside the yuan part collapses into a single 零.
 */
package com.melritra.exhibitor.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUpper {

    /**
     * Indexed by the digit's value, 0 to 9.
     */
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};

    /**
     * Indexed by position % 4, giving 拾, 佰 and 仟 inside each four-digit group.
     */
    private static final String[] POSITIONS = {"", "拾", "佰", "仟"};

    /**
     * Indexed by position / 4, so position 4 gives 万, position 8 gives 亿, and position 12 gives 万
     * again.
     */
    private static final String[] GROUPS = {"", "万", "亿", "万"};

    /**
     * Writes an amount of yuan in Chinese capital money words, rounded half up to the fen: 1024.5 →
     * 壹仟零贰拾肆元伍角整, 100000050 → 壹亿零伍拾元整, 0 → 零元整; a negative amount gets 负 in front.
     */
    public static String number2CNMontrayUnit(BigDecimal amount) {
        // The magnitude is rounded, not the signed value, so -1.005 becomes 101 fen.
        // longValueExact throws ArithmeticException for amounts beyond the long range.
        long fen = amount.abs().setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        // Tested on the rounded value, so -0.001 also returns 零元整, without 负.
        if (fen == 0) {
            return "零元整";
        }
        long yuan = fen / 100;
        // For 102450 fen: yuan is 1024, jiao is 10245 % 10 = 5, and cent is 0.
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);

        StringBuilder words = new StringBuilder();
        if (amount.signum() < 0) {
            words.append("负");
        }
        if (yuan > 0) {
            String digits = Long.toString(yuan);
            // A zero only sets this flag, and one 零 is written when the next nonzero digit comes.
            // Trailing zeros therefore write nothing: 1000 gives 壹仟.
            boolean pendingZero = false;
            for (int k = 0; k < digits.length(); k++) {
                // Position counts from the right, so for "1024", k = 0 is position 3 (仟).
                int position = digits.length() - 1 - k;
                int digit = digits.charAt(k) - '0';
                if (digit == 0) {
                    pendingZero = true;
                } else {
                    if (pendingZero) {
                        words.append(DIGITS[0]);
                        pendingZero = false;
                    }
                    words.append(DIGITS[digit]).append(POSITIONS[position % 4]);
                }
                // 亿 always closes its group; 万 only when its four digits are not all zero
                if (position > 0 && position % 4 == 0
                        && (position % 8 == 0 || yuan / (long) Math.pow(10, position) % 10000 != 0)) {
                    // For 10005 at position 4, 10005 / 10^4 % 10000 = 1, so 万 is written. The
                    // pending zero then yields 壹万零伍.
                    words.append(GROUPS[position / 4]);
                }
            }
            // 元 appears only with a nonzero yuan part, so 0.5 gives 伍角整.
            words.append("元");
        }
        if (jiao == 0 && cent == 0) {
            return words.append("整").toString();
        }
        if (jiao > 0) {
            words.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            words.append(DIGITS[0]);
        }
        if (cent > 0) {
            words.append(DIGITS[cent]).append("分");
        } else {
            // Reached only with jiao > 0, since a zero jiao with zero fen already returned above.
            words.append("整");
        }
        return words.toString();
    }
}
