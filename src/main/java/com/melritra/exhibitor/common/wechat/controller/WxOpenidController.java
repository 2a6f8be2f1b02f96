/*
 * Logs a WeChat official-account visitor in by openid, without a password. The openid is cached in
 * the HTTP session. When it is missing, the handler either redirects the browser to WeChat's OAuth
 * authorize page or, on the callback that carries a code, exchanges that code through
 * WxOpenidUtil. A known exhibitor then gets a fresh ticket, with its UserSession stored in Redis,
 * returned as an ExhibitorCookie named exhibitorTicket, the name BaseController.getCookie reads.
 * An empty R.ok() tells the client to show the login page.
 */
package com.melritra.exhibitor.common.wechat.controller;

import cn.hutool.core.lang.UUID;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.GetMapping;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.config.WxConfig;
import com.melritra.exhibitor.common.pojo.ExhibitorCookie;
import com.melritra.exhibitor.common.utils.YmlConfigUtil;
import com.melritra.exhibitor.common.wechat.util.WxOpenidUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 微信公众号
 */
@Api(tags = "微信公众号")
@RestController
public class WxOpenidController extends BaseController {


    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;

    /**
     * Redirect target handed to WeChat; it is URL-encoded because it is placed inside another
     * URL's query string.
     */
    @Value("${wx.callback}")
    private String callback;

    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "根据openid判断是否跳过登录", notes = "根据openid判断是否跳过登录")
    public R<ExhibitorCookie> toLoginByOpenId(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Object obj = httpSession.getAttribute("openId");
        String openId = obj == null ? null : String.valueOf(obj);
        logger.debug("openId==============>" + openId);
        if (StringUtil.isEmpty(openId)) {
            String code = request.getParameter("code");

            // A missing or blank code means a first visit, so control leaves through the redirect.
            // A present code means WeChat has called back here.
            if (!StringUtil.isNotBlank(code)) {
                // 用户同意授权获取code
                String url = WxConfig.openUrl + "/connect/oauth2/authorize";
                url += "?appid=" + WxConfig.appId;
                url += "&redirect_uri=" + URLEncoder.encode(callback, "UTF-8");
                // snsapi_base asks only for the openid, and the wechat_redirect fragment has to
                // follow all query parameters.
                url += "&response_type=code&scope=snsapi_base&state=1#wechat_redirect";
                logger.debug("redirectUri==============>" + callback);
                // 跳转到微信服务器，并传过去我们的微信appId和重定向地址
                response.sendRedirect(url);
                // sendRedirect has already committed the response, so null is returned instead of
                // a body.
                return null;
            }
            //通过获取到的临时code，调用微信接口获取openid
            openId = WxOpenidUtil.getWXOpenid(code, WxConfig.appId, WxConfig.secRet);
            //将openId存至session中
            httpSession.setAttribute("openId", openId);
        }
        // Also reached with a null openId when the code exchange failed; the else branch then
        // sends the client to login.
        if (StringUtil.isNotBlank(openId)) {
            //根据openId查询用户
            SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByOpenId(openId);
            if (smebExhibitorInfo == null) {
                //跳登录页面
                return R.ok();
            }
            //更新登录时间
            smebExhibitorInfo.setLastLoginTime(new Date());
            smebExhibitorInfoService.update(smebExhibitorInfo);
            //验证通过，设置ticket
            long currentTimeMillis = System.currentTimeMillis();
            Timestamp createTime = new Timestamp(currentTimeMillis);
            Calendar cal = Calendar.getInstance();
            cal.setTime(createTime);
            cal.add(Calendar.MINUTE, 20);
            String ticketKey = UUID.fastUUID().toString(true);
            UserSession userSession = smebExhibitorInfo.conversion();
            // A non-zero pid marks a sub-account. Its session takes the parent's uniqueId, so
            // uniqueId-based queries such as IndexController.judge read the parent's records.
            if (userSession.getPid() != 0) {
                SmebExhibitorInfo parent = smebExhibitorInfoService.findById(userSession.getPid());
                userSession.setUniqueId(parent.getUniqueId());
            }
            userSession.setAdmin(true);
            //存放会话信息，超时时间7200秒
            redisManager.set(ticketKey, userSession, 7200L);
            //存放数据到cookie
            ExhibitorCookie cookie = new ExhibitorCookie();
            // The cookie is only described in the body and is not added to the servlet response,
            // so the client has to set it. The matching Redis entry lasts 7200 seconds.
            cookie.setName("exhibitorTicket");
            cookie.setValue(ticketKey);
            cookie.setPath("/");
            cookie.setDomain(YmlConfigUtil.getConfigByKey("domain"));
            return R.ok(cookie);
        } else {
            //跳登录页面
            return R.ok();
        }
    }
}
