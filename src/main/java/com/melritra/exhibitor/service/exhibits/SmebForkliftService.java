package com.melritra.exhibitor.service.exhibits;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;

import java.util.List;

/**
 * 叉车接口层
 */
public interface SmebForkliftService {

    /**
     * 添加上传叉车文件
     * @param smebForklift
     */
    void create(SmebForklift smebForklift);

    /**
     * 删除上传文件
     * @param id
     */
    void remove(Integer id);

    /**
     * 获取展商叉车信息
     * @param uniqueId
     * @return
     */
    List<SmebForklift> findByExhibitorUniqueId(String uniqueId);

    /**
     * 获取叉车信息列表
     * @param smebForklift
     * @param uniqueIds
     * @return
     */
    PageInfo<SmebForklift> findItemByPage(SmebForklift smebForklift,List<String> uniqueIds);

    /**
     * 获取叉车信息列表
     * @param smebForklift
     * @param uniqueIds
     * @return
     */
    List<SmebForklift> findForkliftAll(SmebForklift smebForklift,List<String> uniqueIds);

    /**
     * Keyed by a single exhibitor unique id, not by record id.
     */
    List<SmebForklift> findByUniqueIdAndApply(String uniqueId);


    void update(SmebForklift smebForklift);

    List<SmebForklift> listByUniqueIds(List<String> uniqueIds);

    /**
     * Takes only booth id and number; unlike the electric box service there is no booth area
     * argument.
     */
    void updateBooth(String uniqueId, String boothId, String boothNo);

}
