// Stand-in for the in-house library org.example.common: assertions that end a request with a ServiceException.
package org.example.common.util;

import org.example.common.exception.ServiceException;

public final class AssertUtil {

    private AssertUtil() {
    }

    public static void isFalse(boolean condition, String msg) {
        if (condition) {
            throw new ServiceException(msg);
        }
    }
}
