// Stand-in for the in-house library org.example.common: its auto-configuration, which registers the library's beans.
package org.example.common.config;

import org.example.common.anno.IdempotentAspect;
import org.example.common.cache.RedisCacheService;
import org.example.common.cache.StringRedisCacheService;
import org.example.common.id.IdGenerateService;
import org.example.common.id.SnowflakeIdGenerateService;
import org.example.common.lock.factory.DistributedLockFactory;
import org.example.common.lock.factory.RedisDistributedLockFactory;
import org.example.common.mq.RecordingMessageSenderService;
import org.example.common.oss.LocalOssService;
import org.example.common.oss.OssStubController;
import org.example.common.thirty.CheckDigitIdentityCardService;
import org.example.common.thirty.IdentityCardService;
import org.example.common.trans.RecordingTranslationService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.StringRedisTemplate;

@Configuration(proxyBeanMethods = false)
@AutoConfigureAfter(RedisAutoConfiguration.class)
public class CommonAutoConfiguration {

    @Bean
    public LocalOssService ossService(@Value("${stub.oss.dir:${java.io.tmpdir}/exhibitor-oss}") String dir,
                                      @Value("${stub.oss.url:http://127.0.0.1:8080/stub/oss}") String url) {
        return new LocalOssService(dir, url);
    }

    @Bean
    public OssStubController ossStubController(LocalOssService ossService) {
        return new OssStubController(ossService);
    }

    @Bean
    public IdGenerateService idGenerateService() {
        return new SnowflakeIdGenerateService();
    }

    @Bean
    public RedisCacheService redisCacheService(StringRedisTemplate stringRedisTemplate) {
        return new StringRedisCacheService(stringRedisTemplate);
    }

    @Bean
    public DistributedLockFactory distributedLockFactory(StringRedisTemplate stringRedisTemplate) {
        return new RedisDistributedLockFactory(stringRedisTemplate);
    }

    @Bean
    public IdempotentAspect idempotentAspect(StringRedisTemplate stringRedisTemplate) {
        return new IdempotentAspect(stringRedisTemplate);
    }

    @Bean
    public RecordingMessageSenderService messageSenderService() {
        return new RecordingMessageSenderService();
    }

    @Bean
    public RecordingTranslationService translationService() {
        return new RecordingTranslationService();
    }

    @Bean
    public IdentityCardService identityCardService() {
        return new CheckDigitIdentityCardService();
    }
}
