/*
 * Implements two WeChat operations. sendTemplateMsg gets an access token from WxTokenUtil, builds
 * the JSON body with toJson and posts it to the template-message endpoint. It then throws only
 * when the reply's errcode is 40001. getMiniQrCode picks the mini-program client by appid and
 * works out the line colour. It has the client render the code to a file, then streams that file
 * to the configured OSS bucket under a time-based key.
 */
package com.melritra.exhibitor.wechat.service.impl;

import cn.binarywang.wx.miniapp.api.WxMaQrcodeService;
import cn.binarywang.wx.miniapp.api.WxMaService;
import cn.binarywang.wx.miniapp.bean.WxMaCodeLineColor;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.exhibitor.common.wechat.util.WxTokenUtil;
import com.melritra.exhibitor.wechat.bean.TemplateMsg;
import com.melritra.exhibitor.wechat.config.WechatMaConfiguration;
import com.melritra.exhibitor.wechat.dto.WxQrCodeDTO;
import com.melritra.exhibitor.wechat.service.WechatService;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class WechatServiceImpl implements WechatService {

    @Value("${oss.bucketName}")
    private String bucketName;

    @Override
    public void sendTemplateMsg(String templateId, String openId, TemplateMsg.TMsg msg) {
        //拿到第一接口请求的token
        String token = WxTokenUtil.getToken();
        new TemplateMsg(templateId);
        String json = toJson(templateId, openId, msg.getUrl(), msg.getData());
        //这里请求第二个接口，获取json的返回值
        String url = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=" + token;
        // The token goes in the query string, and the message itself goes in the POST body.
        String str = HttpUtil.HttpConnect(url, json, HttpUtil.HttpMethodEnum.POST);
        //把json字符转换为json对象
        JSONObject retjson = JSON.parseObject(str);
        //接口报错码
        Integer code = retjson.getInteger("errcode");
        //token失效
        if (code == 40001) {
            throw new IllegalStateException("发送模板消息失败：40001 token失效，消息未发送");
        }
    }


    /**
     * 1.调用微信接口生成小程序码
     * 2.未传入lineColor时线条颜色使用黑色
     * 3.isHyaline = true生成透明底色的小程序码
     * 4.小程序码存入OSS服务器，返回上传结果
     */
    @Override
    public String getMiniQrCode(WxQrCodeDTO wxQrCodeDTO) throws Exception {
        // Each appid maps to its own configured client, so the code is generated for that
        // mini-program.
        WxMaService wxMaService = WechatMaConfiguration.getMaService(wxQrCodeDTO.getAppid());
        WxMaQrcodeService qrcodeService = wxMaService.getQrcodeService();
        Map<String, String> lineColor = wxQrCodeDTO.getLineColor();
        WxMaCodeLineColor wxMaCodeLineColor;
        // A non-empty map is used as given. A missing key simply passes null for that channel.
        if (!CollectionUtils.isEmpty(lineColor)) {
            wxMaCodeLineColor = new WxMaCodeLineColor(
                    lineColor.get("r"),
                    lineColor.get("g"),
                    lineColor.get("b")
            );
        } else {
            wxMaCodeLineColor = new WxMaCodeLineColor("0", "0", "0");
        }
        File file = qrcodeService.createWxaCode(
                wxQrCodeDTO.getPath(),
                null,
                wxQrCodeDTO.getWidth(),
                wxQrCodeDTO.getAutoColor(),
                wxMaCodeLineColor,
                wxQrCodeDTO.getIsHyaline()
        );
        // The key is the current epoch millisecond, for example 1700000000000 gives
        // "web/minipro-qrcode/1700000000000.jpeg".
        long timeMillis = System.currentTimeMillis();
        // The result is whatever OssUtil.uploadObject returns for the upload.
        return OssUtil.uploadObject(Files.newInputStream(file.toPath()), "web/minipro-qrcode/" + timeMillis + ".jpeg", bucketName);
    }

    /**
     * 将数据封装成json格式
     */
    public static String toJson(String temid, String openid, String url, Map<String, Map<String, String>> data) {
        // Field names follow the template-send request format: recipient openid, template id, jump
        // url and the data map.
        JSONObject json = new JSONObject();
        json.put("touser", openid);
        json.put("template_id", temid);
        json.put("url", url);
        json.put("data", data);
        return json.toString();
    }

}
