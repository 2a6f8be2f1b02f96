package com.melritra.exhibitor.service.bulid;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;

import java.util.List;

/**
 * 展台地毯
 */
public interface SmebCarpetService {
    /**
     * 查询展台地毯列表
     * @return
     */
    List<SmebCarpet> findAll();

    /**
     * 新增地毯
     * @param smebCarpet
     */
    void save(SmebCarpet smebCarpet);

    /**
     * 删除地毯
     * @param id
     */
    void delete(Integer id);

    /**
     * 分页列表
     * @param carpet
     * @return
     */
    PageInfo<SmebCarpet> findItemByPage(SmebCarpet carpet);
}
