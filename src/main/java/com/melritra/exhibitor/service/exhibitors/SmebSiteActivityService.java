package com.melritra.exhibitor.service.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivity;
import com.melritra.exhibitor.vo.exhibitors.SmebSiteActivityVO;

import java.util.List;

/**
 * 活动配置信息服务接口
 *
 */
public interface SmebSiteActivityService {

    /**
     * 根据展商ID删除活动配置信息
     *
     * @param exhibitorId 展商ID
     */
    void deleteByExhibitorId(Integer exhibitorId);

    /**
     * 批量保存活动配置信息
     *
     * @param siteActivityList 活动配置信息列表
     * @param exhibitorId      展商ID
     */
    void saveBatch(List<SmebSiteActivity> siteActivityList, Integer exhibitorId);

    /**
     * 根据展商ID查询活动配置信息
     *
     * @param exhibitorId 展商ID
     * @return 活动配置信息列表
     */
    List<SmebSiteActivity> findByExhibitorId(Integer exhibitorId);

    /**
     * 根据展商ID查询活动配置信息
     *
     * @param id 展商ID
     * @return TO 活动配置信息列表
     */
    List<SmebSiteActivityVO> findVOByExhibitorId(Integer id);
}
