package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.vo.basic.LoginVO;

import javax.servlet.http.HttpServletRequest;

/**
 * 展商账号登录与注销
 */
public interface LoginService {

    /**
     * 用户名密码登录: an account of the current year (ExhibitorConstant.YEAR). The session is kept in
     * Redis under the returned ticket.
     *
     * @param userName 用户名
     * @param password 密码
     * @return ticket, 企业信息, 角色ids, 权限, 菜单
     */
    LoginVO login(String userName, String password) throws Exception;

    /**
     * 注销: removes the session of the ticket in the exhibitorTicket cookie.
     *
     * @param request
     */
    void logout(HttpServletRequest request);
}
