// Stand-in for the in-house SMS library com.melritra.sms: its auto-configuration, which registers the SMS client.
package com.melritra.sms.config;

import com.melritra.sms.service.RecordingSmsService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
public class SmsAutoConfiguration {

    @Bean
    public RecordingSmsService smsService() {
        return new RecordingSmsService();
    }
}
