/*
 * Exposes two HTTP endpoints marked by the custom annotations as exempt from login and security
 * checks. The first returns a mini program QR code that the wechat service produces from the
 * posted request. The second registers an enterprise WeChat contact way for a fixed user and
 * returns its QR code.
 */
package com.melritra.exhibitor.wechat.controller;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.melritra.exhibitor.wechat.dto.WxQrCodeDTO;
import com.melritra.exhibitor.wechat.service.WechatService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;

import javax.annotation.Resource;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.cp.api.WxCpService;
import me.chanjar.weixin.cp.bean.external.WxCpContactWayInfo;
import me.chanjar.weixin.cp.bean.external.WxCpContactWayResult;

import org.example.common.domain.R;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
  *
  * @ClassName: WxController
  * @Description: 微信接口
  */
@RestController
@Api(tags = "微信接口")
public class WxController {

    @Resource
    private WechatService wechatService;

    @Resource
    private WxCpService wxCpService;

    /**
     * @Description 获取小程序二维码
     */
    @PostMapping(value = "/wx/getMiniQrCode")
    @ExculdeSecurity
    @ApiOperation(value = "获取小程序二维码")
    @ExculdeLogin
    public R<String> getMiniQrCode(@RequestBody @Validated WxQrCodeDTO wxQrCodeDTO) throws Exception {
        // The validated DTO is passed straight through; the returned string is wrapped in a
        // success response, and any exception propagates to the caller.
        return R.ok(wechatService.getMiniQrCode(wxQrCodeDTO));
    }

    @GetMapping(value = "/wx/getContactWay")
    @ExculdeSecurity
    @ExculdeLogin
    public R<String> getContactWay() throws WxErrorException {

        // 获取企业微信联系我二维码
        WxCpContactWayInfo wxCpContactWayInfo = new WxCpContactWayInfo();
        WxCpContactWayInfo.ContactWay contactWay = new WxCpContactWayInfo.ContactWay();
        // The single type with the QR code scene yields one code that routes to one member, the
        // user listed below.
        contactWay.setType(WxCpContactWayInfo.TYPE.SINGLE);
        contactWay.setScene(WxCpContactWayInfo.SCENE.QRCODE);
        contactWay.setUsers(Collections.singletonList("demo_user"));
        // The state string comes back with contact-added events, which lets handlers tell contacts
        // from this code apart from contacts from other sources.
        contactWay.setState("exhibitor:add:market:manager");
        wxCpContactWayInfo.setContactWay(contactWay);

        // Each request registers another contact way through the external contact API; the QR code
        // address in the result is what the client receives.
        WxCpContactWayResult wxCpContactWayResult = wxCpService.getExternalContactService().addContactWay(wxCpContactWayInfo);
        return R.ok(wxCpContactWayResult.getQrCode());
    }
}
