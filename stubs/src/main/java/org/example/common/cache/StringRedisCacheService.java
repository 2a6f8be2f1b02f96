// Stand-in for the in-house library org.example.common: the Redis cache on StringRedisTemplate, values kept as JSON (strings as they are).
package org.example.common.cache;

import java.util.concurrent.TimeUnit;

import com.alibaba.fastjson2.JSON;

import org.springframework.data.redis.core.StringRedisTemplate;

public class StringRedisCacheService implements RedisCacheService {

    private final StringRedisTemplate stringRedisTemplate;

    public StringRedisCacheService(StringRedisTemplate stringRedisTemplate) {
        this.stringRedisTemplate = stringRedisTemplate;
    }

    @Override
    public String get(String key) {
        return stringRedisTemplate.opsForValue().get(key);
    }

    @Override
    public <T> T getObject(String key, Class<T> type) {
        String value = get(key);
        if (value == null) {
            return null;
        }
        if (type == String.class) {
            return type.cast(value);
        }
        return JSON.parseObject(value, type);
    }

    @Override
    public void set(String key, Object value, long timeout, TimeUnit unit) {
        String text = value instanceof String ? (String) value : JSON.toJSONString(value);
        stringRedisTemplate.opsForValue().set(key, text, timeout, unit);
    }

    @Override
    public void delete(String key) {
        stringRedisTemplate.delete(key);
    }
}
