/*
 * Service contract for sending a WeChat template message and for creating a mini-program code that
 * is stored in object storage.
 */
package com.melritra.exhibitor.wechat.service;

import com.melritra.exhibitor.wechat.bean.TemplateMsg;
import com.melritra.exhibitor.wechat.dto.WxQrCodeDTO;

import org.springframework.stereotype.Service;

@Service
public interface WechatService {
    void sendTemplateMsg(String templateId, String openId, TemplateMsg.TMsg msg);

    String getMiniQrCode(WxQrCodeDTO wxQrCodeDTO) throws Exception;
}
