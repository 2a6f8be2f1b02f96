// Stand-in for the in-house library org.example.common: a Redis lock (SET NX with expiry and an owner token).
package org.example.common.lock;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.data.redis.core.script.RedisScript;

public class RedisDistributedLock implements DistributedLock {

    /**
     * Deletes the key only while it still holds this owner's token.
     */
    private static final RedisScript<Long> UNLOCK_SCRIPT = new DefaultRedisScript<>(
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end",
            Long.class);

    private static final long RETRY_INTERVAL_MILLIS = 50;

    private final StringRedisTemplate stringRedisTemplate;

    private final String key;

    private final long waitMillis;

    private final long leaseMillis;

    private final String token = UUID.randomUUID().toString();

    private boolean held;

    public RedisDistributedLock(StringRedisTemplate stringRedisTemplate, String key, long waitMillis, long leaseMillis) {
        this.stringRedisTemplate = stringRedisTemplate;
        this.key = key;
        this.waitMillis = waitMillis;
        this.leaseMillis = leaseMillis;
    }

    @Override
    public boolean tryLock() throws InterruptedException {
        long deadline = System.currentTimeMillis() + waitMillis;
        while (true) {
            Boolean taken = stringRedisTemplate.opsForValue().setIfAbsent(key, token, leaseMillis, TimeUnit.MILLISECONDS);
            if (Boolean.TRUE.equals(taken)) {
                held = true;
                return true;
            }
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            Thread.sleep(RETRY_INTERVAL_MILLIS);
        }
    }

    @Override
    public void unlock() {
        if (!held) {
            return;
        }
        held = false;
        stringRedisTemplate.execute(UNLOCK_SCRIPT, Collections.singletonList(key), token);
    }
}
