// Stand-in for the real-name check server: checks an 18-character mainland ID number by its check digit (GB 11643) and a non-blank name.
package org.example.common.thirty;

import org.springframework.util.StringUtils;

public class CheckDigitIdentityCardService implements IdentityCardService {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    @Override
    public boolean validateIdentityCard(String idCardNo, String name) {
        // Any non-blank name passes, unlike a real-name check, which matches it to the number's
        // holder.
        if (!StringUtils.hasText(name) || idCardNo == null || idCardNo.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = idCardNo.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCardNo.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
