package com.melritra.exhibitor.service.exhibits;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;

import java.util.List;

/**
 * 小展商展品及打包信息接口层
 */
public interface SmebSmallExhibitorExpressService {

    /**
     * 添加上传快递文件
     * @param smebSmallExhibitorExpress
     */
    void create(SmebSmallExhibitorExpress smebSmallExhibitorExpress);

    /**
     * 删除上传文件
     * @param id
     */
    void remove(Integer id);

    /**
     * 获取展商快递信息
     * @param uniqueId
     * @return
     */
    List<SmebSmallExhibitorExpress> findByExhibitorUniqueId(String uniqueId);


    /**
     * 获取展商快递信息
     * @param smebSmallExhibitorExpress
     * @param uniqueIds
     * @return
     */
    PageInfo<SmebSmallExhibitorExpress> findItemByPage(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> uniqueIds);

    /**
     * 小展商打包快递
     * @param smebSmallExhibitorExpress
     * @param uniqueIds
     * @return
     */
    List<SmebSmallExhibitorExpress> findSmallExhibitorExpress(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> uniqueIds);


    /**
     * Removes by exhibitor unique id, which may match several records, whereas remove takes one
     * record id.
     */
    void deleteByUniqueId(String uniqueId);

    /**
     * Takes a list of exhibitor unique ids, unlike findByExhibitorUniqueId, which takes a single
     * one.
     */
    List<SmebSmallExhibitorExpress> listByUniqueIds(List<String> uniqueIds);

}
