/*
 * compress and uncompress are inverses: uncompress(compress(s)) returns s. The Base64 step lets
 * the gzip bytes be kept as text. Short strings can grow, since gzip adds a fixed header.
 */
package com.melritra.exhibitor.common.utils;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ZipUtil;

public class CompressionUtil {

    /**
     * Gzips the UTF-8 bytes of str and returns them as Base64 text.
     */
    public static String compress(String str) {
        return Base64.encode(ZipUtil.gzip(str, CharsetUtil.UTF_8));
    }

    /**
     * Reverses compress: decodes the Base64 text and ungzips it back to the UTF-8 string.
     */
    public static String uncompress(String str) {
        return ZipUtil.unGzip(Base64.decode(str), CharsetUtil.UTF_8);
    }
}
