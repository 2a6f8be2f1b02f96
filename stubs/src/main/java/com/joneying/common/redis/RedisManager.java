// Stand-in for the in-house library com.joneying.common: key/value access to Redis (String keys, JDK-serialized values).
package com.joneying.common.redis;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.stereotype.Component;

@Component
public class RedisManager {

    private final RedisTemplate<String, Object> redisTemplate;

    public RedisManager(RedisConnectionFactory redisConnectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(redisConnectionFactory);
        template.setKeySerializer(RedisSerializer.string());
        template.setValueSerializer(RedisSerializer.java(RedisManager.class.getClassLoader()));
        template.afterPropertiesSet();
        this.redisTemplate = template;
    }

    /**
     * The value stored under the key, or null when there is none.
     */
    public Object get(String key) {
        return redisTemplate.opsForValue().get(key);
    }

    /**
     * Stores the value under the key for the given number of seconds.
     */
    public void set(String key, Object value, long seconds) {
        set(key, value, seconds, TimeUnit.SECONDS);
    }

    public void set(String key, Object value, long timeout, TimeUnit unit) {
        redisTemplate.opsForValue().set(key, value, timeout, unit);
    }

    public void remove(String key) {
        redisTemplate.delete(key);
    }
}
