/*
 * Sends one HTML mail with a single file carried in the body. The mail sender bean is looked up
 * through SpringUtil on each call, so the Spring context must already be running.
 */
package com.melritra.exhibitor.common.utils;

import cn.hutool.extra.spring.SpringUtil;
import cn.hutool.http.HtmlUtil;

import com.quavirel.mail.sender.MailSenderService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

public class EMailUtil {

    /**
     * Sends an HTML mail through the program's mail sender. That sender takes HTML only, so the file
     * at attachPath is read now and carried in the body as a download link holding its bytes (a data
     * URL); the caller may delete the file afterwards. The sender address is the mail sender's own
     * setting, so from is not used.
     */
    public static boolean send(String to, String subject, String content, String attachPath, String from) throws IOException {
        Path attachment = Paths.get(attachPath);
        // The file name is escaped so that quotes or angle brackets in it can't break the download
        // attribute or the link text.
        String fileName = HtmlUtil.escape(attachment.getFileName().toString());
        // The whole file is read into memory, and Base64 makes it about a third larger: a 3 MB
        // file adds about 4 MB of text to the body.
        String link = "<div><a download=\"" + fileName + "\" href=\"data:application/octet-stream;base64,"
                + Base64.getEncoder().encodeToString(Files.readAllBytes(attachment)) + "\">" + fileName + "</a></div>";
        return SpringUtil.getBean(MailSenderService.class).sendHtmlEmail(to, subject, content + link);
    }
}
