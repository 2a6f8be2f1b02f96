/*
 * Registers the ticket service as a Spring bean, binding its settings from configuration
 * properties and giving it a string-keyed Redis template to use for token caching.
 */
package org.example.ef.config;

import org.example.ef.service.EastFairService;
import org.example.ef.service.impl.EastFairServiceImpl;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.StringRedisTemplate;

@Configuration
@EnableConfigurationProperties(EastFairProperties.class)
public class EastFairConfig {

    @Bean
    public EastFairService eastFairService(StringRedisTemplate redisTemplate, EastFairProperties eastFairProperties) {
        // Both dependencies are injected by Spring, and the service keeps them for its whole
        // lifetime.
        return new EastFairServiceImpl(redisTemplate, eastFairProperties);
    }
}
