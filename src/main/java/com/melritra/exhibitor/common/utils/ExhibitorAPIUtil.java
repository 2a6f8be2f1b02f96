/*
 * Builds nested AuthVO trees from a flat list by matching each item's pid to its parent's id; both
 * methods do the same walk and fill each node's list in place on the input objects.
 */
package com.melritra.exhibitor.common.utils;

import com.melritra.exhibitor.vo.basic.AuthVO;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorAPIUtil {

    /**
     * 递归迭代菜单
     */
    public static List<AuthVO> iterateMenus(List<AuthVO> menuVoList, Integer pid) {
        List<AuthVO> result = new ArrayList<>();
        for (AuthVO menuVo : menuVoList) {
            Integer menuid = menuVo.getId();
            Integer parentid = menuVo.getPid();
            if (parentid != null && parentid.equals(pid)) {
                List<AuthVO> iterateMenu = iterateMenus(menuVoList, menuid);
                menuVo.setList(iterateMenu);
                result.add(menuVo);
            }
        }
        return result;
    }

    /**
     * 递归迭代权限
     */
    public static List<AuthVO> iterateAuths(List<AuthVO> vos, Integer id) {
        List<AuthVO> list = new ArrayList<>();
        for (AuthVO authVO : vos) {
            Integer pid = authVO.getPid();
            if (null != pid && pid.equals(id)) {
                List<AuthVO> listAuthVO = iterateAuths(vos, authVO.getId());
                authVO.setList(listAuthVO);
                list.add(authVO);
            }
        }
        return list;
    }

}
