/*
 * A permission node. In login, LoginServiceImpl fills id, pid and name by property copy from menu
 * records, and the menu tree builder fills list.
 */
package com.melritra.exhibitor.vo.basic;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 权限菜单树的节点: list holds the nodes whose pid is this node's id.
 */
@Data
public class AuthVO implements Serializable {

    private Integer id;

    private Integer pid;

    private String name;

    /**
     * Recursive, since each child is another AuthVO, so the tree can nest to any depth.
     */
    private List<AuthVO> list;
}
