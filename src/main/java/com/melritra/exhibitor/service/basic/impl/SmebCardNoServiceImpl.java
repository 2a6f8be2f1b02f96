/*
 * Requests a card number over HTTP from the URL set in the passTicketCardNoUrl property. It
 * returns the JSON data field as a string when the response code is 200.
 */
package com.melritra.exhibitor.service.basic.impl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.service.basic.SmebCardNoService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SmebCardNoServiceImpl implements SmebCardNoService {

    @Value("${passTicketCardNoUrl}")
    private String passTicketCardNoUrl;

    @Override
    public String getCardNo() {
        String s = HttpUtil.HttpConnect(passTicketCardNoUrl);
        if (StringUtil.isNotBlank(s)) {
            JSONObject object = JSON.parseObject(s);
            // 响应中可能没有 code 字段
            String code = String.valueOf(object.get("code"));
            // String.valueOf turns a missing code into "null", so only a code of 200, given as a
            // number or a string, passes.
            if ("200".equals(code)) {
                return object.get("data") == null ? null : object.get("data").toString();
            }
        }
        // A blank response, any other code, or a missing data field all give null.
        return null;
    }
}
