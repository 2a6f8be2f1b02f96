package com.melritra.exhibitor.service.bulid;

import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildRecord;

import java.util.List;

/**
 * 展会搭建变更记录表
 */
public interface SmebExhibitionBuildRecordService {
    /**
     * 新增变更记录
     * @param record
     */
    void create(SmebExhibitionBuildRecord record);

    /**
     * 修改变更记录
     * @param record
     */
    void update(SmebExhibitionBuildRecord record);

    /**
     * 根据条件查询变更记录
     * @param exhibitionBuildRecord
     * @return
     */
    List<SmebExhibitionBuildRecord> findByModel(SmebExhibitionBuildRecord exhibitionBuildRecord);

    /**
     * 根据搭建申请id查询变更记录
     * @param buildId
     * @return
     */
    List<SmebExhibitionBuildRecord> findListByBuildId(Integer buildId);

    /**
     * 根据id获取变更记录详情
     * @param id
     * @return
     */
    SmebExhibitionBuildRecord findById(Integer id);

    /**
     * 根据变更记录状态查询搭建申请id
     * @param status
     * @return
     */
    List<Integer> findBulidIdsByStatus(Integer status);
}
