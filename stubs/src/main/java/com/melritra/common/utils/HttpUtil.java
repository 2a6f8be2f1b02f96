// Stand-in for the in-house library com.melritra.common: a plain HTTP client that returns the answer's body ("" on failure).
package com.melritra.common.utils;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpUtil {

    private static final Logger log = LoggerFactory.getLogger(HttpUtil.class);

    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .version(HttpClient.Version.HTTP_1_1)
            .followRedirects(HttpClient.Redirect.NORMAL)
            .connectTimeout(Duration.ofSeconds(10))
            .build();

    public enum HttpMethodEnum {
        GET,
        POST
    }

    /**
     * GET without a body.
     */
    public static String HttpConnect(String url) {
        return HttpConnect(url, null, HttpMethodEnum.GET);
    }

    /**
     * Sends the body (a JSON string; none when empty) with the method and returns the answer's body,
     * or "" when the call fails or the answer is not a 2xx.
     */
    public static String HttpConnect(String url, String body, HttpMethodEnum method) {
        try {
            HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(30));
            if (body == null || body.isEmpty()) {
                builder.method(method.name(), HttpRequest.BodyPublishers.noBody());
            } else {
                builder.header("Content-Type", "application/json;charset=UTF-8");
                builder.method(method.name(), HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
            }
            HttpResponse<String> response = CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() / 100 != 2) {
                log.warn("{} {} answered {}: {}", method, url, response.statusCode(), response.body());
                return "";
            }
            return response.body();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            log.warn("{} {} was interrupted", method, url);
            return "";
        } catch (Exception e) {
            log.warn("{} {} failed: {}", method, url, e.toString());
            return "";
        }
    }
}
