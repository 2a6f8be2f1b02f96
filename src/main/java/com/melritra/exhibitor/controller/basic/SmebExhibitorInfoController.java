/*
 * Exposes HTTP endpoints for the logged-in exhibitor account: password and profile edits, contact
 * checks by SMS or emailed code, a child account whose login is mailed out, and two leaderboards.
 * One leaderboard ranks invites from a remote JSON service; the other ranks detail-page views from
 * the browse-log service. Most handlers take the user id or unique id from the session given by
 * BaseController and hand storage to SmebExhibitorInfoService. The leaderboard handlers find the
 * caller by unique id in a ranked list and build ExhibitorInfoVO objects through buildInfo or
 * bulidTenSize, which add a per-exhibitor count from a second remote call. sendEmailCode must run
 * before updateExhibitorContact with checkWay 2, because the code it caches for three minutes is
 * what that call checks and then deletes.
 */
package com.melritra.exhibitor.controller.basic;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageInfo;
import com.quavirel.mail.sender.MailSenderService;
import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DesUtil;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.HallAreaDivide;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRole;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorDetailBrowseLog;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.enums.LanguageTagEnum;
import com.melritra.exhibitor.common.utils.ExcelUtil;
import com.melritra.exhibitor.common.utils.NumberUtil;
import com.melritra.exhibitor.common.utils.SecurityUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorGroupInfoDTO;
import com.melritra.exhibitor.dto.exhibitor.PreRegistrationDTO;
import com.melritra.exhibitor.service.basic.HallAreaDivideService;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorDetailBrowseLogService;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.basic.ExhibitorInviteVO;
import com.melritra.exhibitor.vo.exhibitors.PreRegistrationVO;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.example.common.cache.RedisCacheService;
import org.example.common.domain.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

/**
 * (SmebExhibitorInfo)表控制层
 */
@Validated
@RestController
@RequestMapping("/smeb/exhibitor/info")
public class SmebExhibitorInfoController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SmebExhibitorInfoController.class);

    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;
    @Resource
    private SmebExhibitorDetailBrowseLogService detailBrowseLogService;
    /**
     * Remote endpoint returning the ranked invite list as JSON with a data array. The three
     * invite-ranking handlers read it with GET and an empty body, and they take the list's order
     * as the ranking.
     */
    @Value("${exhibitorInviteSortUrl}")
    private String exhibitorInviteSortUrl;
    /**
     * Base URL for a per-exhibitor count. The exhibitor's unique id is appended as a path segment,
     * the request is a POST with an empty body, and the data field of the reply is parsed as an
     * integer into exhibitorInviteCount.
     */
    @Value("${exhibitorInviteCountUrl}")
    private String exhibitorInviteCountUrl;
    /**
     * Paged endpoint that receives the search key, page number and page size. Its data object
     * holds records, pages and total, which exhibitorInvite copies into a PageInfo.
     */
    @Value("${exhibitorInviteTotalUrl}")
    private String exhibitorInviteTotalUrl;
    /**
     * Unpaged variant used by the export. Its data field is the record array itself, not an object
     * wrapping it.
     */
    @Value("${exhibitorInviteListUrl}")
    private String exhibitorInviteListUrl;
    /**
     * Format pattern that String.format fills with the booth number before a GET in
     * getExhibitionLetterUrl.
     */
    @Value("${findSaleInfoUrl}")
    private String findSaleInfoUrl;

    /**
     * Renders the exhibitorInfo and emailCode templates into the HTML bodies of the outgoing
     * mails.
     */
    @Resource
    private TemplateEngine templateEngine;
    @Resource
    private HallAreaDivideService hallAreaDivideService;
    @Resource
    private SmsService smsService;
    @Resource
    private MailSenderService mailSenderService;
    /**
     * Holds email verification codes under keys of the form email:code: followed by the address.
     * sendEmailCode writes them and updateExhibitorContact reads and deletes them.
     */
    @Resource
    private RedisCacheService redisCacheService;

    /**
     * Checks the old password against the stored one before writing the new one. Both inputs pass
     * through SecurityUtil.encrypt. If either input is empty, the call fails before any database
     * lookup.
     */
    @PostMapping("/updatePwd")
    @ApiOperation(value = "修改用户密码", notes = "修改用户密码")
    public R<Boolean> updatePwd(@RequestParam String oldPwd, @RequestParam String newPwd) {
        if (StringUtil.isEmpty(oldPwd) || StringUtil.isEmpty(newPwd)) {
            return R.fail();
        }
        UserSession userSession = getSession();
        // The stored row is found by the session user's id, and its password is compared with the
        // encrypted old password.
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findById(userSession.getUserId());
        // 存储的密码为大写，比较时忽略大小写
        if (!smebExhibitorInfo.getPassword().equalsIgnoreCase(SecurityUtil.encrypt(oldPwd))) {
            return R.fail("密码不一致");
        }
        Integer userId = userSession.getUserId();
        // The row is loaded again by the same id, and this second instance is the one changed and
        // written.
        SmebExhibitorInfo exhibitorInfo = smebExhibitorInfoService.findById(userId);
        exhibitorInfo.setPassword(SecurityUtil.encrypt(newPwd).toUpperCase());
        // update returning false becomes R.fail, so the client cannot tell a failed write from a
        // wrong password except by the message.
        boolean b = smebExhibitorInfoService.update(exhibitorInfo);
        return b ? R.ok() : R.fail();
    }

    /**
     * Runs in a transaction that rolls back on any exception. It reports success only when the
     * service returns a non-blank string, which is passed back as the payload; a null or blank
     * result becomes R.fail.
     */
    @PostMapping("/update")
    @ApiOperation(value = "编辑展商资料", notes = "编辑展商资料")
    @Transactional(rollbackFor = Exception.class)
    public R<String> update(@RequestBody SmebExhibitorInfo exhibitorInfo) {
        String mpCodeUrl = smebExhibitorInfoService.updateExhibitorInfo(exhibitorInfo);
        return StringUtils.isNotBlank(mpCodeUrl) ? R.ok(mpCodeUrl) : R.fail();
    }

    @GetMapping("/findExhibitorInfoByUniqueId")
    @ApiOperation("根据id查询展商信息")
    @ExculdeSecurity
    public R<ExhibitorInfoVO> findExhibitorInfoByUniqueId(String uniqueId) {
        // Builds a probe SmebExhibitorInfo with only uniqueId set. The service result is wrapped
        // in R.ok even when it is null. @ExculdeSecurity lets the request skip the security check
        // that other endpoints get.
        SmebExhibitorInfo param = new SmebExhibitorInfo();
        param.setUniqueId(uniqueId);
        ExhibitorInfoVO exhibitorInfo = smebExhibitorInfoService.findExhibitorInfo(param);
        return R.ok(exhibitorInfo);
    }

    @PostMapping("/findByUserId")
    @ApiOperation(value = "查询展商资料", notes = "查询展商资料")
    public R<ExhibitorInfoVO> findByUserId() {
        //获取当前用户
        SmebExhibitorInfo param = new SmebExhibitorInfo();
        // Same lookup as findExhibitorInfoByUniqueId, but keyed by the session user's numeric id.
        param.setId(getSession().getUserId());
        ExhibitorInfoVO exhibitorInfo = smebExhibitorInfoService.findExhibitorInfo(param);
        return R.ok(exhibitorInfo);
    }

    /**
     * On the first call, creates one child account under the caller with pid set to the caller's
     * id, and mails its login to the given address. Later calls reuse the first existing child and
     * mail its recovered password. The child's unique id is the caller's unique id with "3"
     * appended, and it gets a single role with id 3.
     */
    @PostMapping("/openChildExhibitorInfo")
    @ApiOperation(value = "委托搭建商预订", notes = "委托搭建商预订")
    public R<Boolean> openChildExhibitorInfo(@ApiParam(value = "搭建商邮箱", required = true) String email, @ApiParam("说明") String remark) {
        UserSession userSession = getSession();
        Integer userId = userSession.getUserId();

        // Children are found by pid. When several exist, only the first in the returned order is
        // used.
        List<SmebExhibitorInfo> list = smebExhibitorInfoService.listByPid(userId);
        String password;
        String uniqueId;
        if (ArrayUtil.isEmpty(list)) {
            SmebExhibitorInfo smebExhibitorInfo = new SmebExhibitorInfo();
            SmebExhibitorInfo exhibitorInfo = smebExhibitorInfoService.findByUniqueId(userSession.getUniqueId());
            // Copies every matching property of the parent row into the new object, so any field
            // not overwritten below is inherited from the parent.
            BeanUtils.copyProperties(exhibitorInfo, smebExhibitorInfo);
            // Six-character random password kept in plain text in this variable, so the email can
            // show it while the row stores only the encrypted form.
            password = NumberUtil.getStringRandom(6);
            try {
                DesUtil des = new DesUtil();
                // Encrypted twice with DES, upper-casing after each pass; the else branch undoes
                // this with two decrypts. If encryption throws, the error is logged and the child
                // keeps the password copied from the parent.
                String passwordDes = des.encrypt(password).toUpperCase();
                passwordDes = des.encrypt(passwordDes).toUpperCase();
                smebExhibitorInfo.setPassword(passwordDes);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
            // The assignment inside the call also sets uniqueId for the email sent at the end.
            smebExhibitorInfo.setUniqueId(uniqueId = userSession.getUniqueId() + "3");
            smebExhibitorInfo.setPid(userId);
            // openId is cleared so the child does not carry the parent's value.
            smebExhibitorInfo.setOpenId(null);
            smebExhibitorInfo.setBusinessName("搭建商（" + userSession.getBusinessName() + "）");
            List<SmebExhibitorInfoRole> exhibitorInfoRoles = new ArrayList<>();
            SmebExhibitorInfoRole smebExhibitorInfoRole = new SmebExhibitorInfoRole();
            smebExhibitorInfoRole.setRoleId(3);
            // supplementBasic from BaseController is applied to the role and to the account before
            // they are saved together.
            supplementBasic(smebExhibitorInfoRole);
            exhibitorInfoRoles.add(smebExhibitorInfoRole);
            smebExhibitorInfo.setExhibitorInfoRoleList(exhibitorInfoRoles);
            supplementBasic(smebExhibitorInfo);
            // saveWithRoles stores the account together with the one-element role list set on it.
            smebExhibitorInfoService.saveWithRoles(smebExhibitorInfo);
        } else {
            // The existing child's stored password is taken as the starting point for decryption.
            SmebExhibitorInfo smebExhibitorInfo = list.get(0);
            password = smebExhibitorInfo.getPassword();
            uniqueId = smebExhibitorInfo.getUniqueId();
            try {
                DesUtil des = new DesUtil();
                // Two decrypts reverse the two encryption passes made at creation, giving the
                // plain password to mail. If a step throws, password keeps the value from the last
                // step that succeeded.
                password = des.decrypt(password);
                password = des.decrypt(password);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        // The response reflects only the boolean from sendEmail.
        boolean b = sendEmail(email, uniqueId, password, remark);
        return b ? R.ok() : R.fail();
    }

    /**
     * Renders the exhibitorInfo template with uniqueId, password and remark, then sends it as HTML
     * with a fixed subject. It returns false only when sending throws; the boolean from
     * sendHtmlEmail is logged but does not change the return value.
     */
    private boolean sendEmail(String email, String uniqueId, String password, String remark) {
        Context context = new Context();
        context.setVariable("uniqueId", uniqueId);
        context.setVariable("password", password);
        context.setVariable("remark", remark);
        String content = templateEngine.process("exhibitorInfo", context);
        try {
            boolean sendResult = mailSenderService.sendHtmlEmail(email, "ITES深圳工业展-展务账号、展商手册", content);
            log.info("展商手册邮件发送结果：{}", sendResult);
            return true;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return false;
        }
    }

    /**
     * SmsService generates and delivers the code. Only its success flag reaches the client; the
     * code itself is checked later by validateSmsCode in updateExhibitorContact.
     */
    @PostMapping("/sendSmsCode")
    @ApiOperation(value = "获取手机验证码", notes = "获取手机验证码")
    public R<Boolean> sendSmsCode(String mobile) {
        SmsResponse smsResponses = smsService.sendSmsCode(mobile);
        if (smsResponses.getSuccess()) {
            return R.ok();
        }
        return R.fail();
    }

    @PostMapping("/sendEmailCode")
    @ApiOperation(value = "获取邮箱验证码", notes = "获取邮箱验证码")
    @ExculdeSecurity
    public R<Boolean> sendEmailCode(@RequestParam String email) {
        // Random code of length 6 from NumberUtil, placed in the mail and, after a successful
        // send, in the cache.
        String number = NumberUtil.randomNumber(6);
        // The business name shown in the mail comes from the current session.
        String businessName = getSession().getBusinessName();
        Context context = new Context();
        context.setVariable("businessName", businessName);
        context.setVariable("emailCode", number);
        context.setVariable("year", ExhibitorConstant.YEAR);
        String content = templateEngine.process("emailCode", context);
        boolean sendResult = mailSenderService.sendHtmlEmail(email, String.format("ITES %s Exhibitor Self-service System Verification Code", ExhibitorConstant.YEAR), content);
        if (sendResult) {
            // The code is cached for three minutes only when sending succeeded, and a new send to
            // the same address overwrites the previous code. The endpoint returns ok whether or
            // not the mail went out.
            redisCacheService.set("email:code:" + email, number, 3L, TimeUnit.MINUTES);
            log.info("邮件发送成功.........");
        }
        return R.ok();
    }


    @PostMapping("/updateExhibitorContact")
    @ApiOperation(value = "补充展商联系人信息", notes = "补充展商联系人信息")
    public R<Boolean> updateExhibitorContact(SmebExhibitorInfo smebExhibitorInfo) {
        // checkWay chooses the check. With 1, the SMS code is validated against the contact
        // mobile; with 2, the email code is compared with the cached entry; any other value skips
        // verification. The value is unboxed by ==, so it must be present.
        Integer checkWay = smebExhibitorInfo.getCheckWay();
        if (checkWay == 1) {
            String smsCode = smebExhibitorInfo.getSmsCode();
            if (StringUtil.isEmpty(smsCode)) {
                return R.fail("请先获取验证码");
            }
            boolean validateSmsCode = smsService.validateSmsCode(smebExhibitorInfo.getContactMobile(), smsCode);
            if (!validateSmsCode) {
                return R.fail("本次验证码不正确");
            }
        }

        if (checkWay == 2) {
            String emailCode = smebExhibitorInfo.getEmailCode();
            if (StringUtil.isEmpty(emailCode)) {
                return R.fail("请先获取验证码");
            }
            // The cache key uses the submitted contact email, so the code must have been requested
            // for that same address.
            String exhibitorEmailCode = redisCacheService.get("email:code:" + smebExhibitorInfo.getContactEmail());
            if (StringUtil.isEmpty(exhibitorEmailCode)) {
                // A missing entry means the three-minute lifetime passed or no code was ever sent
                // to this address.
                return R.fail("验证码已失效,请重新获取");
            }
            if (!emailCode.equals(exhibitorEmailCode)) {
                return R.fail("本次验证码不正确");
            }
            // Deleted after a match, so each emailed code can be used once.
            redisCacheService.delete("email:code:" + smebExhibitorInfo.getContactEmail());
        }

        UserSession session = getSession();
        Integer userId = session.getUserId();
        // The stored row is loaded by the session user's id. Only the six contact fields and
        // checkWay are copied onto it, and other submitted fields are ignored.
        SmebExhibitorInfo info = smebExhibitorInfoService.findById(userId);
        info.setContactEmail(smebExhibitorInfo.getContactEmail());
        info.setContactName(smebExhibitorInfo.getContactName());
        info.setContactMobile(smebExhibitorInfo.getContactMobile());
        info.setSecondContactEmail(smebExhibitorInfo.getSecondContactEmail());
        info.setSecondContactMobile(smebExhibitorInfo.getSecondContactMobile());
        info.setSecondContactName(smebExhibitorInfo.getSecondContactName());
        info.setCheckWay(checkWay);
        boolean b = smebExhibitorInfoService.update(info);
        return b ? R.ok() : R.fail();

    }

    @PostMapping("/listAreaClassify")
    @ApiOperation(value = "获取展区数据", notes = "获取展区数据")
    public R<List<HallAreaDivide>> listAreaClassify() {
        // The session comes from SessionUtil here rather than getSession. The request locale's
        // language tag, for example en-US, is mapped through LanguageTagEnum.getByName and passed
        // with the booth id to select the hall-area list.
        UserSession session = SessionUtil.getCurrentSession();
        String boothId = session.getBoothId();
        String languageTag = LocaleContextHolder.getLocale().toLanguageTag();
        List<HallAreaDivide> list = hallAreaDivideService.listByBoothIdAndType(boothId, LanguageTagEnum.getByName(languageTag));
        return R.ok(list);
    }


    @PostMapping("/exhibitorInviteSort")
    @ApiOperation(value = "展商扩邀排行版", notes = "展商扩邀排行版")
    @ExculdeLogin
    public R<List<ExhibitorInfoVO>> exhibitorInviteSort() {
        String s = HttpUtil.HttpConnect(exhibitorInviteSortUrl, "", HttpUtil.HttpMethodEnum.GET);
        if (StringUtil.isBlank(s)) {
            return R.ok();
        }
        JSONObject object = JSON.parseObject(s);
        String data = object.getString("data");
        if (StringUtils.isBlank(data)) {
            return R.ok();
        }
        // The data string is parsed to an array and serialized again so fastjson2 can bind it to
        // ExhibitorInviteVO.
        JSONArray j = JSONArray.parseArray(data);
        List<ExhibitorInviteVO> list = JSON.parseArray(j.toJSONString(), ExhibitorInviteVO.class);
        if (CollectionUtils.isEmpty(list)) {
            return R.ok();
        }
        List<ExhibitorInfoVO> tenSize = bulidTenSize(list);

        return R.ok(tenSize);
    }

    @PostMapping("/ownInviteSort")
    @ApiOperation(value = "展商扩邀自身排行版", notes = "展商扩邀自身排行版")
    public R<List<ExhibitorInfoVO>> ownInviteSort() {
        String s = HttpUtil.HttpConnect(exhibitorInviteSortUrl, "", HttpUtil.HttpMethodEnum.GET);
        if (StringUtil.isBlank(s)) {
            return R.ok();
        }
        JSONObject object = JSON.parseObject(s);
        String data = object.getString("data");
        if (StringUtils.isBlank(data)) {
            return R.ok();
        }
        JSONArray j = JSONArray.parseArray(data);
        List<ExhibitorInviteVO> list = JSON.parseArray(j.toJSONString(), ExhibitorInviteVO.class);
        String uniqueId = getSession().getUniqueId();
        if (CollectionUtils.isEmpty(list)) {
            SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
            if (smebExhibitorInfo == null) {
                return R.ok();
            }
            List<ExhibitorInfoVO> vos = new ArrayList<>();
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(smebExhibitorInfo);
            vo.setRankingNo(1);
            vo.setCount(0);
            vos.add(vo);
            return R.ok(vos);
        }
        // Only presence is tested here; the loop below finds the index.
        Optional<ExhibitorInviteVO> first = list.stream().filter(v->uniqueId.equals(v.getExhibitorUniqueId())).findFirst();
        if (first.isPresent()) {
            List<Integer> ids = new ArrayList<>();
            // Example: with the caller at index 0 of a five-entry list, the loop adds -1, 0 and 1;
            // buildInfo drops -1 and returns ranks 1 and 2. If the unique id occurs more than
            // once, each occurrence adds its own three indexes.
            for (int i = 0; i < list.size(); i++) {
                ExhibitorInviteVO dto = list.get(i);
                if (dto.getExhibitorUniqueId().equals(uniqueId)) {
                    ids.add(i - 1);
                    ids.add(i);
                    ids.add(i + 1);
                }
            }
            List<ExhibitorInfoVO> vos = buildInfo(list, ids);
            return R.ok(vos);
        }
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        // Keeps only entries whose inviteCount is above zero, and takes the last of them with its
        // rank set to the filtered size. For example, counts [9,4,0,0] give a filtered size of 2,
        // so the exhibitor with 4 is ranked 2 and the caller 5.
        List<ExhibitorInviteVO> collect = list.stream().filter(v -> v.getInviteCount().compareTo(0) > 0).collect(Collectors.toList());
        ExhibitorInviteVO inviteVO = collect.get(collect.size() - 1);
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(inviteVO.getExhibitorUniqueId());
        if (smebExhibitorInfo != null) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(smebExhibitorInfo);
            vo.setCount(inviteVO.getInviteCount());
            vo.setRankingNo(collect.size());
            vos.add(vo);
        }
        SmebExhibitorInfo own = smebExhibitorInfoService.findByUniqueId(uniqueId);
        if (own != null) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(own);
            vo.setCount(0);
            // The caller is ranked one past the whole list, zero-count entries included.
            vo.setRankingNo(list.size() + 1);
            vos.add(vo);
        }
        return R.ok(vos);
    }
    @PostMapping("/ownInvite")
    @ApiOperation(value = "自身邀请数", notes = "自身邀请数")
    public R<ExhibitorInfoVO> ownInvite() {
        String s = HttpUtil.HttpConnect(exhibitorInviteSortUrl, "", HttpUtil.HttpMethodEnum.GET);
        if (StringUtil.isBlank(s)) {
            return R.ok();
        }
        ExhibitorInfoVO vo = new ExhibitorInfoVO();
        JSONObject object = JSON.parseObject(s);
        String data = object.getString("data");
        if (StringUtils.isBlank(data)) {
            return R.ok();
        }
        JSONArray j = JSONArray.parseArray(data);
        List<ExhibitorInviteVO> list = JSON.parseArray(j.toJSONString(), ExhibitorInviteVO.class);
        String uniqueId = getSession().getUniqueId();
        if (CollectionUtils.isEmpty(list)) {
            SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
            if (smebExhibitorInfo == null) {
                return R.ok();
            }
            vo.conversion(smebExhibitorInfo);
            vo.setRankingNo(1);
            vo.setCount(0);
            return R.ok(vo);
        }
        Optional<ExhibitorInviteVO> first = list.stream().filter(v->uniqueId.equals(v.getExhibitorUniqueId())).findFirst();
        if (first.isPresent()) {
            // No break, so if the id repeats, the last occurrence decides the rank and count.
            for (int i = 0; i < list.size(); i++) {
                ExhibitorInviteVO dto = list.get(i);
                if (dto.getExhibitorUniqueId().equals(uniqueId)) {
                    SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
                    if (smebExhibitorInfo == null) {
                        return R.ok();
                    }
                    vo.conversion(smebExhibitorInfo);
                    vo.setRankingNo(i + 1);
                    vo.setCount(dto.getInviteCount());
                }
            }
        } else {
            SmebExhibitorInfo own = smebExhibitorInfoService.findByUniqueId(uniqueId);
            if (own != null) {
                vo.conversion(own);
                vo.setCount(0);
                vo.setRankingNo(list.size() + 1);
            }
        }
        return R.ok(vo);
    }

    /**
     * Turns the given positions into VOs in the order of ids. Indexes outside the list and
     * exhibitors without a stored row are skipped. The rank is the position plus one, the count
     * comes from the ranked list, and exhibitorInviteCount comes from one extra remote POST per
     * entry.
     */
    private List<ExhibitorInfoVO> buildInfo(List<ExhibitorInviteVO> list, List<Integer> ids) {
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (Integer i : ids) {
            if (i >= 0 && i < list.size()) {
                String exp3 = list.get(i).getExhibitorUniqueId();
                SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(exp3);
                if (smebExhibitorInfo != null) {
                    ExhibitorInfoVO vo = new ExhibitorInfoVO();
                    vo.conversion(smebExhibitorInfo);
                    vo.setCount(list.get(i).getInviteCount());
                    vo.setRankingNo(i + 1);
                    String s = HttpUtil.HttpConnect(exhibitorInviteCountUrl + "/" + exp3, "", HttpUtil.HttpMethodEnum.POST);
                    if (StringUtil.isNotBlank(s)) {
                        JSONObject object = JSON.parseObject(s);
                        // A blank data value leaves exhibitorInviteCount unset; any other value
                        // must parse as an integer.
                        String data = object.get("data").toString();
                        if (StringUtils.isNotBlank(data)) {
                            vo.setExhibitorInviteCount(Integer.valueOf(data));
                        }
                    }
                    vos.add(vo);
                }
            }
        }
        return vos;
    }


    /**
     * Takes at most the first ten entries through a subList view, without copying. Entries with a
     * blank id or no stored row are skipped, so fewer than ten may come back. No rank number is
     * set; the order of the returned list carries it.
     */
    private List<ExhibitorInfoVO> bulidTenSize(List<ExhibitorInviteVO> list) {
        list = list.size() > 10 ? list.subList(0, 10) : list;
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (ExhibitorInviteVO dto : list) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            String uniqueId = dto.getExhibitorUniqueId();
            if (StringUtil.isEmpty(uniqueId)) {
                continue;
            }
            SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
            if (smebExhibitorInfo == null) {
                continue;
            }

            vo.conversion(smebExhibitorInfo);
            vo.setCount(dto.getInviteCount());
            // One remote count call per kept entry, so a full board makes ten extra requests.
            String s = HttpUtil.HttpConnect(exhibitorInviteCountUrl + "/" + uniqueId, "", HttpUtil.HttpMethodEnum.POST);
            if (StringUtil.isNotBlank(s)) {
                JSONObject object = JSON.parseObject(s);
                String data = object.get("data").toString();
                if (StringUtils.isNotBlank(data)) {
                    vo.setExhibitorInviteCount(Integer.valueOf(data));
                }
            }
            vos.add(vo);
        }
        return vos;
    }

    @PostMapping("/ownDetailBrowse")
    @ApiOperation(value = "自身人气", notes = "自身人气")
    public R<ExhibitorInfoVO> ownDetailBrowse() {
        // Popularity counterpart of ownInvite. It ranks the caller within the browse counts from
        // selectCount(ExhibitorConstant.NUMBER), and every branch that builds a VO also fills
        // exhibitorInviteCount from the remote count endpoint.
        ExhibitorInfoVO vo = new ExhibitorInfoVO();
        List<SmebExhibitorDetailBrowseLog> logList = detailBrowseLogService.selectCount(ExhibitorConstant.NUMBER);
        String uniqueId = getSession().getUniqueId();
        // With no browse data at all, the caller is reported at rank 1 with zero views.
        if (CollectionUtils.isEmpty(logList)) {
            SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
            if (smebExhibitorInfo == null) {
                return R.ok();
            }
            vo.conversion(smebExhibitorInfo);
            vo.setRankingNo(1);
            vo.setCount(0);

            String s = HttpUtil.HttpConnect(exhibitorInviteCountUrl + "/" + uniqueId, "", HttpUtil.HttpMethodEnum.POST);
            if (StringUtil.isNotBlank(s)) {
                JSONObject object = JSON.parseObject(s);
                String data = object.get("data").toString();
                if (StringUtils.isNotBlank(data)) {
                    vo.setExhibitorInviteCount(Integer.valueOf(data));
                }
            }
            return R.ok(vo);
        }
        Optional<SmebExhibitorDetailBrowseLog> first = logList.stream().filter(v->uniqueId.equals(v.getExhibitorUniqueId())).findFirst();
        if (first.isPresent()) {
            // Unlike ownInvite, this loop stops at the first match, so a repeated id is ranked by
            // its earliest position.
            for (int i = 0; i < logList.size(); i++) {
                SmebExhibitorDetailBrowseLog dto = logList.get(i);
                if (dto.getExhibitorUniqueId().equals(uniqueId)) {
                    SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
                    if (smebExhibitorInfo== null) {
                        return R.ok();
                    }
                    vo.conversion(smebExhibitorInfo);
                    vo.setRankingNo(i + 1);
                    vo.setCount(dto.getCount());
                    String s = HttpUtil.HttpConnect(exhibitorInviteCountUrl + "/" + uniqueId, "", HttpUtil.HttpMethodEnum.POST);
                    if (StringUtil.isNotBlank(s)) {
                        JSONObject object = JSON.parseObject(s);
                        String data = object.get("data").toString();
                        if (StringUtils.isNotBlank(data)) {
                            vo.setExhibitorInviteCount(Integer.valueOf(data));
                        }
                    }
                    break;
                }
            }
        } else {
            SmebExhibitorInfo own = smebExhibitorInfoService.findByUniqueId(uniqueId);
            if (own != null) {
                vo.conversion(own);
                vo.setCount(0);
                // An absent caller is ranked after every logged exhibitor, for example 4 when
                // three have views.
                vo.setRankingNo(logList.size() + 1);
                String s = HttpUtil.HttpConnect(exhibitorInviteCountUrl + "/" + uniqueId, "", HttpUtil.HttpMethodEnum.POST);
                if (StringUtil.isNotBlank(s)) {
                    JSONObject object = JSON.parseObject(s);
                    String data = object.get("data").toString();
                    if (StringUtils.isNotBlank(data)) {
                        vo.setExhibitorInviteCount(Integer.valueOf(data));
                    }
                }
            }
        }
        return R.ok(vo);
    }


    @PostMapping("/exhibitorDetailBrowseSort")
    @ApiOperation(value = "展商人气排行版", notes = "展商人气排行版")
    @ExculdeLogin
    public R<List<ExhibitorInfoVO>> exhibitorDetailBrowseSort() {
        List<SmebExhibitorDetailBrowseLog> logList = detailBrowseLogService.selectCount(ExhibitorConstant.NUMBER);
        if (CollectionUtils.isEmpty(logList)) {
            return R.ok();
        }
        List<ExhibitorInviteVO> list = new ArrayList<>();
        for (SmebExhibitorDetailBrowseLog log : logList) {
            ExhibitorInviteVO inviteVO = new ExhibitorInviteVO();
            inviteVO.setExhibitorUniqueId(log.getExhibitorUniqueId());
            inviteVO.setInviteCount(log.getCount());
            list.add(inviteVO);
        }
        List<ExhibitorInfoVO> tenSize = bulidTenSize(list);
        return R.ok(tenSize);
    }

    @PostMapping("/ownDetailBrowseSort")
    @ApiOperation(value = "展商人气自身排行版", notes = "展商人气自身排行版")
    public R<List<ExhibitorInfoVO>> ownDetailBrowseSort() {
        List<SmebExhibitorDetailBrowseLog> logList = detailBrowseLogService.selectCount(ExhibitorConstant.NUMBER);
        String uniqueId = getSession().getUniqueId();
        if (CollectionUtils.isEmpty(logList)) {
            SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(uniqueId);
            if (smebExhibitorInfo == null) {
                return R.ok();
            }
            List<ExhibitorInfoVO> vos = new ArrayList<>();
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(smebExhibitorInfo);
            vo.setRankingNo(1);
            vo.setCount(0);
            String s = HttpUtil.HttpConnect(exhibitorInviteCountUrl + "/" + uniqueId, "", HttpUtil.HttpMethodEnum.POST);
            if (StringUtil.isNotBlank(s)) {
                JSONObject object = JSON.parseObject(s);
                String data = object.get("data").toString();
                if (StringUtils.isNotBlank(data)) {
                    vo.setExhibitorInviteCount(Integer.valueOf(data));
                }
            }
            vos.add(vo);
            return R.ok(vos);
        }
        // Mapping views into inviteCount lets buildInfo and the positive-count filter below work
        // exactly as for invites.
        List<ExhibitorInviteVO> list = new ArrayList<>();
        for (SmebExhibitorDetailBrowseLog log : logList) {
            ExhibitorInviteVO inviteVO = new ExhibitorInviteVO();
            inviteVO.setExhibitorUniqueId(log.getExhibitorUniqueId());
            inviteVO.setInviteCount(log.getCount());
            list.add(inviteVO);
        }
        Optional<ExhibitorInviteVO> first = list.stream().filter(v -> uniqueId.equals(v.getExhibitorUniqueId())).findFirst();
        if (first.isPresent()) {
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ExhibitorInviteVO dto = list.get(i);
                if (dto.getExhibitorUniqueId().equals(uniqueId)) {
                    ids.add(i - 1);
                    ids.add(i);
                    ids.add(i + 1);
                }
            }
            List<ExhibitorInfoVO> vos = buildInfo(list, ids);
            return R.ok(vos);
        }
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        // As in ownInviteSort, view counts [12,3,0] give the exhibitor with 3 at rank 2 and an
        // absent caller at rank 4.
        List<ExhibitorInviteVO> collect = list.stream().filter(v -> v.getInviteCount().compareTo(0) > 0).collect(Collectors.toList());
        ExhibitorInviteVO inviteVO = collect.get(collect.size() - 1);
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.findByUniqueId(inviteVO.getExhibitorUniqueId());
        if (smebExhibitorInfo != null) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(smebExhibitorInfo);
            vo.setCount(inviteVO.getInviteCount());
            vo.setRankingNo(collect.size());
            String s = HttpUtil.HttpConnect(exhibitorInviteCountUrl + "/" + inviteVO.getExhibitorUniqueId(), "", HttpUtil.HttpMethodEnum.POST);
            if (StringUtil.isNotBlank(s)) {
                JSONObject object = JSON.parseObject(s);
                String data = object.get("data").toString();
                if (StringUtils.isNotBlank(data)) {
                    vo.setExhibitorInviteCount(Integer.valueOf(data));
                }
            }
            vos.add(vo);
        }
        SmebExhibitorInfo own = smebExhibitorInfoService.findByUniqueId(uniqueId);
        if (own != null) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(own);
            vo.setCount(0);
            vo.setRankingNo(list.size() + 1);
            String s = HttpUtil.HttpConnect(exhibitorInviteCountUrl + "/" + uniqueId, "", HttpUtil.HttpMethodEnum.POST);
            if (StringUtil.isNotBlank(s)) {
                JSONObject object = JSON.parseObject(s);
                String data = object.get("data").toString();
                if (StringUtils.isNotBlank(data)) {
                    vo.setExhibitorInviteCount(Integer.valueOf(data));
                }
            }
            vos.add(vo);
        }
        return R.ok(vos);
    }

    @PostMapping("/exhibitorInvite")
    @ApiOperation(value = "展商邀请观众", notes = "展商邀请观众")
    public R<PageInfo<PreRegistrationVO>> exhibitorInvite(SmebExhibitorInfo smebExhibitorInfo) {
        JSONObject json = new JSONObject();
        String uniqueId = getSession().getUniqueId();
        // The invitation owner comes from the session's unique id, not from any request field.
        json.put("exhibitorInviteNo", uniqueId);
        json.put("searchKey", smebExhibitorInfo.getSearchKey());
        json.put("numbers", ExhibitorConstant.NUMBER);
        json.put("pageNum", smebExhibitorInfo.getPageNum());
        json.put("pageSize", smebExhibitorInfo.getPageSize());
        String totalStr = HttpUtil.HttpConnect(exhibitorInviteTotalUrl, json.toString(), HttpUtil.HttpMethodEnum.POST);
        if (StringUtil.isBlank(totalStr)) {
            return R.ok();
        }
        JSONObject objectTotal = JSON.parseObject(totalStr);
        String result = objectTotal.get("data").toString();
        if (StringUtils.isBlank(result)) {
            return R.ok();
        }
        JSONObject objectResult = JSON.parseObject(result);
        // records, pages and total are all read from the inner data object.
        String data = objectResult.get("records").toString();
        JSONArray j = JSONArray.parseArray(data);
        List<PreRegistrationVO> list = JSON.parseArray(j.toJSONString(), PreRegistrationVO.class);
        if (CollectionUtils.isEmpty(list)) {
            return R.ok();
        }
        // PageInfo built from a plain list computes its fields from that list alone; the setters
        // below overwrite them with the request's page values and the remote totals. For example,
        // pageNum 2, pageSize 20 and 7 returned records give size 7, startRow 0 and endRow 6.
        PageInfo<PreRegistrationVO> page = new PageInfo<>(list);
        page.setPageNum(smebExhibitorInfo.getPageNum());
        page.setPageSize(smebExhibitorInfo.getPageSize());
        String pages = objectResult.get("pages").toString();
        page.setPages(Integer.parseInt(pages));
        page.setSize(list.size());
        page.setStartRow(0);
        page.setEndRow(!list.isEmpty() ? list.size() - 1 : 0);
        String total = objectResult.get("total").toString();
        page.setTotal(Integer.parseInt(total));
        return R.ok(page);
    }

    @PostMapping("/exportExhibitorInvite")
    @ApiOperation(value = "展商邀请观众", notes = "展商邀请观众")
    public R<String> exportExhibitorInvite(SmebExhibitorInfo smebExhibitorInfo) {
        JSONObject json = new JSONObject();
        String uniqueId = getSession().getUniqueId();
        json.put("exhibitorInviteNo", uniqueId);
        json.put("searchKey", smebExhibitorInfo.getSearchKey());
        json.put("numbers", ExhibitorConstant.NUMBER);
        String totalStr = HttpUtil.HttpConnect(exhibitorInviteListUrl, json.toString(), HttpUtil.HttpMethodEnum.POST);
        if (StringUtil.isBlank(totalStr)) {
            return R.ok();
        }
        JSONObject objectTotal = JSON.parseObject(totalStr);
        String result = objectTotal.get("data").toString();
        if (StringUtils.isBlank(result)) {
            return R.fail("500", "暂无数据导出");
        }
        JSONArray j = JSONArray.parseArray(result);
        List<PreRegistrationDTO> list = JSON.parseArray(j.toJSONString(), PreRegistrationDTO.class);
        if (CollectionUtils.isEmpty(list)) {
            return R.fail("500", "暂无数据导出");
        }

        List<PreRegistrationVO> vos = new ArrayList<>();
        for (PreRegistrationDTO info : list) {
            PreRegistrationVO vo = new PreRegistrationVO();
            BeanUtils.copyProperties(info, vo);
            vos.add(vo);
        }
        // Timestamp to the minute in the file name, so two exports within the same minute produce
        // the same path.
        String d = new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(new Date());
        String filePath = "exhibitorSelfService/invite/人员详情" + d + ".xls";
        String url;
        try {
            // Column headers come from getInviteListTitles. Any exception is logged and turned
            // into the export failure message.
            url = ExcelUtil.exportExcelOss(getInviteListTitles(), vos, null, -1, 1, 1, "", filePath);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return R.fail("500", "导出有误");
        }
        return R.ok(url);
    }

    /**
     * Insertion-ordered map, so the sheet columns keep this order. Keys are the field identifiers
     * handed to ExcelUtil and values are the header text.
     */
    public Map<String, String> getInviteListTitles() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Name", "姓名");
        map.put("Company", "公司");
        map.put("Department", "部门");
        map.put("Position", "职位");
        map.put("Mobile", "手机");
        map.put("Email", "邮箱");
        return map;
    }

    @PostMapping("/exhibitorListBySearchKey")
    @ApiOperation(value = "提供http请求，查询展商信息", notes = "查询展商信息")
    @ExculdeLogin
    public R<List<ExhibitorInfoVO>> exhibitorListBySearchKey(@RequestBody String params) {
        JSONObject jsonObject = JSON.parseObject(params);
        Object searchKeyObj = jsonObject.get("searchKey");
        String searchKey = searchKeyObj == null ? null : searchKeyObj.toString();
        List<SmebExhibitorInfo> list = smebExhibitorInfoService.exhibitorListBySearchKey(searchKey);
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (SmebExhibitorInfo smebExhibitorInfo : list) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(smebExhibitorInfo);
            vos.add(vo);
        }
        return R.ok(vos);
    }


    @GetMapping("/getExhibitionLetterUrl")
    @ExculdeLogin
    @ApiOperation(value = "根据展位信息查询参展确认函url", notes = "根据展位信息查询参展确认函url")
    public R<String> getExhibitionLetterUrl(@RequestParam String boothNo) {
        // The booth number is put into the configured pattern and fetched with a GET. The letter
        // URL is released only when serviceStates equals 10; any other value returns the pay-first
        // message. serviceStates must be present and numeric for parseInt.
        String url = String.format(findSaleInfoUrl, boothNo);
        String s = cn.hutool.http.HttpUtil.get(url);
        JSONObject jsonObject = JSON.parseObject(s);
        Integer serviceStates = Integer.parseInt(jsonObject.getString("serviceStates"));
        if (ObjectUtil.notEqual(serviceStates, 10)) {
            return R.fail("请先缴清展位费用，再下载参展确认函");
        }
        String exhibitionLetterUrl = jsonObject.getString("exhibitionLetterUrl");
        // A blank letter URL returns the contact-the-administrator message instead of an empty
        // success.
        if (StringUtils.isBlank(exhibitionLetterUrl)) {
            return R.fail("生成参展确认函失败，请联系系统管理员");
        }
        return R.ok(exhibitionLetterUrl);
    }

    /**
     * 保存草稿
     */
    @ExculdeSecurity
    @PostMapping("/saveDraft")
    public R<Boolean> saveDraft(@RequestBody Map<String, Object> map){
        // The whole body map is serialized back to a JSON string and stored against the session
        // user's id.
        smebExhibitorInfoService.saveDraft(JSON.toJSONString(map), getSession().getUserId());
        return R.ok();
    }

    /**
     * 保存数组型信息
     */
    @PostMapping("/saveGroupInfo")
    @ExculdeSecurity
    public R<Boolean> saveGroupInfo(@RequestBody @Valid List<ExhibitorGroupInfoDTO> exhibitorInfoList){
        // With @Validated on the class, @Valid makes Spring validate each list element before the
        // call. The list is passed to the service unchanged.
        smebExhibitorInfoService.saveGroupInfo(exhibitorInfoList);
        return R.ok();
    }

    /**
     * 查询数组型信息
     */
    @GetMapping("/getGroupInfo")
    @ExculdeSecurity
    public R<List<SmebExhibitorInfo>> getGroupInfo(@RequestParam String boothNo){
        // Returns the service's list for the booth number as it is, without conversion to VOs.
        List<SmebExhibitorInfo> exhibitorInfoList = smebExhibitorInfoService.getGroupInfo(boothNo);
        return R.ok(exhibitorInfoList);
    }

    /**
     * 保存合成视频地址
     * @param id 展商id
     * @param synthesisVideoUrl 合成视频地址
     */
    @GetMapping("/updateSynthesisVideoUrl")
    @ExculdeSecurity
    public R<Boolean> updateSynthesisVideoUrl(@RequestParam Integer id, @RequestParam String synthesisVideoUrl) {
        // The row id comes from the request rather than the session. The endpoint returns ok
        // without checking the outcome of the update.
        smebExhibitorInfoService.updateSynthesisVideoUrl(id, synthesisVideoUrl);
        return R.ok();
    }

    /**
     * 更改合成视频下载记录
     */
    @GetMapping("/updateHasDownloadSynthesisVideo")
    @ExculdeSecurity
    public R<Boolean> updateHasDownloadSynthesisVideo() {
        // The service result for the session user becomes the payload directly.
        return R.ok(smebExhibitorInfoService.updateHasDownloadSynthesisVideo(SessionUtil.getCurrentSession().getUserId()));
    }
}
