// Stand-in for the in-house library org.example.common: HTTP download helper.
package org.example.common.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class HttpUtil {

    private HttpUtil() {
    }

    /**
     * Downloads the whole body of the URL and hands it back as a stream.
     */
    public static InputStream download(String url) {
        return new ByteArrayInputStream(cn.hutool.http.HttpUtil.downloadBytes(url));
    }
}
