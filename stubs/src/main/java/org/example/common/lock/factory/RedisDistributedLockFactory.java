// Stand-in for the in-house library org.example.common: makes Redis locks (wait up to 3 s, held at most 30 s).
package org.example.common.lock.factory;

import org.example.common.lock.DistributedLock;
import org.example.common.lock.RedisDistributedLock;
import org.springframework.data.redis.core.StringRedisTemplate;

public class RedisDistributedLockFactory implements DistributedLockFactory {

    private static final long WAIT_MILLIS = 3_000;

    private static final long LEASE_MILLIS = 30_000;

    private final StringRedisTemplate stringRedisTemplate;

    public RedisDistributedLockFactory(StringRedisTemplate stringRedisTemplate) {
        this.stringRedisTemplate = stringRedisTemplate;
    }

    @Override
    public DistributedLock getDistributedLock(String key) {
        return new RedisDistributedLock(stringRedisTemplate, key, WAIT_MILLIS, LEASE_MILLIS);
    }
}
