package com.melritra.exhibitor.vo.basic;

import com.melritra.exhibitor.bean.basic.SmebAuth;

import lombok.Data;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 登录返回类
 */
@Data
@ToString
public class LoginVO {

    /**
     * ticket
     */
    private String ticket;

    /**
     * 企业信息
     */
    private ExhibitorInfoVO infoVO;

    /**
     * 角色ids
     */
    private List<Integer> roleIds;

    /**
     * 权限
     */
    private List<SmebAuth> auths = new ArrayList<>();

    /**
     * 返回页面需要的权限
     */
    private List<AuthVO> menuAuths = new ArrayList<>();

}
