// Stand-in for the OSS server: objects kept on local disk under stub.oss.dir, served back at stub.oss.url by OssStubController.
package org.example.common.oss;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class LocalOssService implements OssService {

    private static final String ACCESS_ID = "stub-oss";

    private static final String HMAC_SHA1 = "HmacSHA1";

    private static final long POLICY_EXPIRE_SECONDS = 300;

    private final Path root;

    private final String url;

    /**
     * Made anew at every start; a signature handed out before a restart no longer passes.
     */
    private final byte[] secret;

    public LocalOssService(String dir, String url) {
        this.root = Paths.get(dir).toAbsolutePath().normalize();
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.secret = new byte[32];
        new SecureRandom().nextBytes(this.secret);
    }

    @Override
    public String uploadObject(InputStream inputStream, String objectKey) {
        String key = normalizeKey(objectKey);
        store(key, inputStream);
        return url + "/" + key;
    }

    @Override
    public Map<String, Object> getPostSignature(String dir) {
        Instant expiration = Instant.now().plusSeconds(POLICY_EXPIRE_SECONDS).truncatedTo(ChronoUnit.SECONDS);
        JSONObject policyJson = new JSONObject();
        policyJson.put("expiration", expiration.toString());
        JSONArray conditions = new JSONArray();
        conditions.add(JSONArray.of("starts-with", "$key", dir));
        policyJson.put("conditions", conditions);
        String policy = Base64.getEncoder().encodeToString(policyJson.toJSONString().getBytes(StandardCharsets.UTF_8));

        Map<String, Object> signature = new LinkedHashMap<>();
        signature.put("accessid", ACCESS_ID);
        signature.put("host", url);
        signature.put("dir", dir);
        signature.put("expire", String.valueOf(expiration.getEpochSecond()));
        signature.put("policy", policy);
        signature.put("signature", sign(policy));
        return signature;
    }

    /**
     * Checks a browser form upload against its policy: the signature is ours, the policy has not
     * expired and the key starts with the policy's folder. Returns null when it passes, else the reason.
     */
    public String checkPostPolicy(String key, String policy, String signature) {
        byte[] expected = sign(policy).getBytes(StandardCharsets.UTF_8);
        if (signature == null || !MessageDigest.isEqual(expected, signature.getBytes(StandardCharsets.UTF_8))) {
            return "signature does not match";
        }
        JSONObject policyJson = JSON.parseObject(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8));
        if (Instant.now().isAfter(Instant.parse(policyJson.getString("expiration")))) {
            return "policy expired";
        }
        JSONArray conditions = policyJson.getJSONArray("conditions");
        // Only starts-with conditions on $key are enforced and every other condition is skipped,
        // unlike an OSS server, which refuses the upload when any condition of the policy fails.
        for (int i = 0; i < conditions.size(); i++) {
            JSONArray condition = conditions.getJSONArray(i);
            if ("starts-with".equals(condition.getString(0)) && "$key".equals(condition.getString(1))
                    && !key.startsWith(condition.getString(2))) {
                return "key does not start with " + condition.getString(2);
            }
        }
        return null;
    }

    /**
     * Writes the stream to the object's file, replacing an older one; the stream is closed.
     */
    public void store(String objectKey, InputStream inputStream) {
        Path target = resolve(objectKey);
        try (InputStream in = inputStream) {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("could not store object " + objectKey, e);
        }
        log.info("OSS stand-in stored {} at {}", objectKey, target);
    }

    /**
     * The file of the object, or null when the key names no stored object.
     */
    public Path find(String objectKey) {
        try {
            Path file = resolve(objectKey);
            return Files.isRegularFile(file) ? file : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Path resolve(String objectKey) {
        Path file = root.resolve(normalizeKey(objectKey)).normalize();
        if (!file.startsWith(root) || file.equals(root)) {
            throw new IllegalArgumentException("invalid object key: " + objectKey);
        }
        return file;
    }

    private static String normalizeKey(String objectKey) {
        return objectKey.startsWith("/") ? objectKey.substring(1) : objectKey;
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(new SecretKeySpec(secret, HMAC_SHA1));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
