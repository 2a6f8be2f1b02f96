/*
 * Turns a flat AuthVO list into a tree by recursing on parent id.
 */
package com.melritra.exhibitor.common.utils;

import com.melritra.exhibitor.vo.basic.AuthVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class TreeUtil {

    /**
     * Every item must have a non-null pid, because getPid().equals is called on each one. Children
     * are found by a full scan of the list for each node, and a leaf gets an empty list.
     */
    public static List<AuthVO> getTreeAuthVOList(List<AuthVO> menuVoList, Integer pid) {
        List<AuthVO> parentList = menuVoList.stream().filter(menuVo -> menuVo.getPid().equals(pid)).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(parentList)) {
            return parentList;
        }
        for (AuthVO authVO : parentList) {
            authVO.setList(getTreeAuthVOList(menuVoList, authVO.getId()));
        }
        return parentList;
    }
}
