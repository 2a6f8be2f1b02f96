/*
 * Logs exhibitor accounts in and out, keeping sessions in Redis. login gathers candidate accounts
 * (those of the current year with the given user name, plus one whose unique id equals it) and
 * takes the first whose stored password matches. It then stamps the login time, stores a
 * UserSession under a fresh ticket, and returns the profile with roles, permissions and a menu
 * tree. logout deletes the session named by the ticket cookie.
 */
package com.melritra.exhibitor.service.basic.impl;

import cn.hutool.core.lang.UUID;
import cn.hutool.extra.cglib.CglibUtil;

import com.joneying.common.redis.RedisManager;
import com.melritra.common.utils.DesUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.LoginConstants;
import com.melritra.exhibitor.common.utils.ExhibitorAPIUtil;
import com.melritra.exhibitor.common.utils.SecurityUtil;
import com.melritra.exhibitor.service.basic.LoginService;
import com.melritra.exhibitor.service.basic.SmebAuthService;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoRoleService;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.basic.SmebRoleAuthService;
import com.melritra.exhibitor.vo.basic.AuthVO;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.basic.LoginVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.example.common.exception.ServiceException;
import org.example.common.util.WebUtil;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class LoginServiceImpl implements LoginService {

    /**
     * 会话超时时间（秒），同公众号登录
     */
    private static final long SESSION_EXPIRE_SECONDS = 7200L;

    /**
     * 顶级菜单的上级id
     */
    private static final Integer MENU_ROOT_PID = 0;

    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;

    @Resource
    private SmebExhibitorInfoRoleService smebExhibitorInfoRoleService;

    @Resource
    private SmebRoleAuthService smebRoleAuthService;

    @Resource
    private SmebAuthService smebAuthService;

    @Resource
    private RedisManager redisManager;

    @Override
    public LoginVO login(String userName, String password) throws Exception {
        SmebExhibitorInfo exhibitorInfo = null;
        // Copied into a new list because the unique-id match is appended next. Year accounts come
        // first, so they win when two candidates accept the same password.
        List<SmebExhibitorInfo> accounts = new ArrayList<>(smebExhibitorInfoService.findByUserName(userName, ExhibitorConstant.YEAR));
        //委托搭建商账号以邮件中的展商编号登录
        SmebExhibitorInfo byUniqueId = smebExhibitorInfoService.findByUniqueId(userName);
        if (byUniqueId != null) {
            accounts.add(byUniqueId);
        }
        // Stops at the first match, and an account found both ways is simply checked twice.
        // checkPassword may throw from either cipher, which ends login with that exception.
        for (SmebExhibitorInfo info : accounts) {
            if (checkPassword(info.getPassword(), password)) {
                exhibitorInfo = info;
                break;
            }
        }
        if (exhibitorInfo == null) {
            // The same message covers an unknown name and a wrong password, so the reply does not
            // reveal which one failed.
            throw new ServiceException("用户名或密码错误");
        }

        //更新登录时间
        SmebExhibitorInfo loginTime = new SmebExhibitorInfo();
        // The update object carries only the id and the new time, not the loaded account.
        loginTime.setId(exhibitorInfo.getId());
        loginTime.setLastLoginTime(new Date());
        smebExhibitorInfoService.update(loginTime);

        List<Integer> roleIds = smebExhibitorInfoRoleService.findRoleIdByExhibitorInfoId(exhibitorInfo.getId());

        //会话信息，子账号使用上级的展商编号
        UserSession userSession = exhibitorInfo.conversion();
        userSession.setRoleIds(roleIds);
        // A pid of null or 0 marks a top-level account. A sub-account's session takes its parent's
        // unique id in place of its own.
        if (userSession.getPid() != null && userSession.getPid() != 0) {
            SmebExhibitorInfo parent = smebExhibitorInfoService.findById(userSession.getPid());
            userSession.setUniqueId(parent.getUniqueId());
        }
        // Every session created here has admin set to true, whatever its roles.
        userSession.setAdmin(true);
        // toString(true) gives the 32-hex-digit form without hyphens, and that string is also the
        // Redis key.
        String ticket = UUID.fastUUID().toString(true);
        // The session expires 7200 seconds after login, and nothing in this class renews it.
        redisManager.set(ticket, userSession, SESSION_EXPIRE_SECONDS);

        LoginVO loginVO = new LoginVO();
        loginVO.setTicket(ticket);
        ExhibitorInfoVO infoVO = new ExhibitorInfoVO();
        infoVO.conversion(exhibitorInfo);
        loginVO.setInfoVO(infoVO);
        loginVO.setRoleIds(roleIds);
        // With no roles, the VO is returned with auths and menuAuths unset, but the session has
        // already been stored.
        if (CollectionUtils.isEmpty(roleIds)) {
            return loginVO;
        }

        //角色的权限及菜单
        List<Integer> authIds = smebRoleAuthService.listAuthsByRoleIds(roleIds);
        // Likewise, when the roles grant no permissions, only the ticket, profile and role ids are
        // returned.
        if (CollectionUtils.isEmpty(authIds)) {
            return loginVO;
        }
        loginVO.setAuths(smebAuthService.findAuthByIds(authIds));
        // Menus are copied to AuthVO by property name so the tree builder can nest them through
        // AuthVO.list.
        List<AuthVO> menuVOs = smebAuthService.findMenuByIds(authIds).stream()
                .map(menu -> CglibUtil.copy(menu, AuthVO.class))
                .collect(Collectors.toList());
        // The tree is built downward from the nodes whose pid is 0.
        loginVO.setMenuAuths(ExhibitorAPIUtil.iterateMenus(menuVOs, MENU_ROOT_PID));
        return loginVO;
    }

    @Override
    public void logout(HttpServletRequest request) {
        String ticket = WebUtil.getCookieValue(request, LoginConstants.COOKIE_NAME);
        // A missing or blank cookie removes nothing and raises no error.
        if (StringUtils.isNotBlank(ticket)) {
            redisManager.remove(ticket);
        }
    }

    /**
     * The stored password is upper-case hex in one of the two forms the code writes: SecurityUtil
     * (修改密码) or DesUtil applied twice (委托搭建商账号).
     */
    private boolean checkPassword(String storedPassword, String password) throws Exception {
        // An account with no stored password never matches, whatever is typed.
        if (StringUtils.isEmpty(storedPassword)) {
            return false;
        }
        // The SecurityUtil form is compared ignoring case.
        if (storedPassword.equalsIgnoreCase(SecurityUtil.encrypt(password))) {
            return true;
        }
        DesUtil des = new DesUtil();
        // For the DES form, the password is encrypted and upper-cased, then that text is encrypted
        // and upper-cased again. The exact-case comparison relies on the stored value being
        // upper-case.
        String passwordDes = des.encrypt(password).toUpperCase();
        passwordDes = des.encrypt(passwordDes).toUpperCase();
        return storedPassword.equals(passwordDes);
    }
}
