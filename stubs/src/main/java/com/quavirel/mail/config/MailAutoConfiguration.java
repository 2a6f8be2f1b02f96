// Stand-in for the in-house mail library com.quavirel.mail: its auto-configuration, which registers the mail sender.
package com.quavirel.mail.config;

import com.quavirel.mail.sender.RecordingMailSenderService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
public class MailAutoConfiguration {

    @Bean
    public RecordingMailSenderService mailSenderService() {
        return new RecordingMailSenderService();
    }
}
