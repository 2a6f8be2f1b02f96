// Stand-in for the in-house library com.melritra.common: static upload helper over the OssService bean.
package com.melritra.common.utils;

import java.io.InputStream;

import cn.hutool.core.io.IoUtil;
import cn.hutool.extra.spring.SpringUtil;
import org.example.common.oss.OssService;

public class OssUtil {

    /**
     * Stores the stream under bucketName + "/" + objectKey, closes it, and returns the object's URL.
     */
    public static String uploadObject(InputStream inputStream, String objectKey, String bucketName) {
        try {
            return SpringUtil.getBean(OssService.class).uploadObject(inputStream, bucketName + "/" + objectKey);
        } finally {
            IoUtil.close(inputStream);
        }
    }
}
