// Stand-in for the in-house mail library com.quavirel.mail: the mail sender.
package com.quavirel.mail.sender;

public interface MailSenderService {

    boolean sendHtmlEmail(String to, String subject, String htmlContent);
}
