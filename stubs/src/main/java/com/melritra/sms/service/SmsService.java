// Stand-in for the in-house SMS library com.melritra.sms: the SMS client (verification codes and notices).
package com.melritra.sms.service;

import com.melritra.sms.resp.SmsResponse;

public interface SmsService {

    /**
     * Sends a verification code to the mobile and keeps it for validateSmsCode.
     */
    SmsResponse sendSmsCode(String mobile);

    boolean validateSmsCode(String mobile, String code);

    SmsResponse sendNotifySms(String mobile, String content);
}
