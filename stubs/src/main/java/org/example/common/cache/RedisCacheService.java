// Stand-in for the in-house library org.example.common: the Redis cache client.
package org.example.common.cache;

import java.util.concurrent.TimeUnit;

public interface RedisCacheService {

    String get(String key);

    <T> T getObject(String key, Class<T> type);

    void set(String key, Object value, long timeout, TimeUnit unit);

    void delete(String key);
}
