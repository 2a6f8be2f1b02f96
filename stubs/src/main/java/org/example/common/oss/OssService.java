// Stand-in for the in-house library org.example.common: the object storage (OSS) client.
package org.example.common.oss;

import java.io.InputStream;
import java.util.Map;

public interface OssService {

    /**
     * Stores the stream under the key and returns the object's URL.
     */
    String uploadObject(InputStream inputStream, String objectKey);

    /**
     * A policy and signature with which a browser uploads straight to the store, under the given folder.
     */
    Map<String, Object> getPostSignature(String dir);
}
