// Stand-in for the in-house library org.example.common: the client IP address of the current request.
package org.example.common.util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;

public final class IpUtil {

    private static final String UNKNOWN = "unknown";

    private IpUtil() {
    }

    /**
     * The client address: the first X-Forwarded-For entry, else X-Real-IP, else the peer address;
     * null outside a request.
     */
    public static String getIP() {
        HttpServletRequest request = WebUtil.getRequest();
        if (request == null) {
            return null;
        }
        String forwardedFor = request.getHeader("X-Forwarded-For");
        if (StringUtils.hasText(forwardedFor) && !UNKNOWN.equalsIgnoreCase(forwardedFor)) {
            return forwardedFor.split(",")[0].trim();
        }
        String realIp = request.getHeader("X-Real-IP");
        if (StringUtils.hasText(realIp) && !UNKNOWN.equalsIgnoreCase(realIp)) {
            return realIp.trim();
        }
        return request.getRemoteAddr();
    }
}
