// Stand-in for the SMS gateway behind com.melritra.sms: records each message, keeps the last code sent to a mobile and validates against it.
package com.melritra.sms.service;

import cn.hutool.core.util.RandomUtil;

import com.melritra.sms.resp.SmsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class RecordingSmsService implements SmsService {

    private final Map<String, String> codes = new ConcurrentHashMap<>();

    private final List<SentSms> sent = new ArrayList<>();

    @Override
    public SmsResponse sendSmsCode(String mobile) {
        String code = RandomUtil.randomNumbers(6);
        codes.put(mobile, code);
        return record(mobile, code);
    }

    @Override
    public boolean validateSmsCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    @Override
    public SmsResponse sendNotifySms(String mobile, String content) {
        return record(mobile, content);
    }

    /**
     * What was sent so far, oldest first.
     */
    public List<SentSms> getSent() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    private SmsResponse record(String mobile, String content) {
        synchronized (sent) {
            sent.add(new SentSms(mobile, content));
        }
        log.info("SMS stand-in: mobile={} content={}", mobile, content);
        SmsResponse response = new SmsResponse();
        response.setSuccess(true);
        return response;
    }

    @Data
    @AllArgsConstructor
    public static class SentSms {

        private String mobile;

        private String content;
    }
}
