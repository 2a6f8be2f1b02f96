// Stand-in for the mail server behind com.quavirel.mail: records each mail it is asked to send.
package com.quavirel.mail.sender;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class RecordingMailSenderService implements MailSenderService {

    private final List<SentMail> sent = new ArrayList<>();

    @Override
    public boolean sendHtmlEmail(String to, String subject, String htmlContent) {
        synchronized (sent) {
            sent.add(new SentMail(to, subject, htmlContent));
        }
        log.info("Mail stand-in: to={} subject={}", to, subject);
        return true;
    }

    /**
     * What was sent so far, oldest first.
     */
    public List<SentMail> getSent() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    @Data
    @AllArgsConstructor
    public static class SentMail {

        private String to;

        private String subject;

        private String htmlContent;
    }
}
