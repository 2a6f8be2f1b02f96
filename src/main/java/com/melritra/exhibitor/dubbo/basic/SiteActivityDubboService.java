/*
 * Contract for fetching the on-site activity records that belong to one exhibitor, looked up by
 * the exhibitor's integer id.
 */
package com.melritra.exhibitor.dubbo.basic;

import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivity;

import java.util.List;

public interface SiteActivityDubboService {
    /**
     * 根据展商id获取现场活动
     * @param id
     * @return
     */
    List<SmebSiteActivity> findByExhibitorId(Integer id);
}
