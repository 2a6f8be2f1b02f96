package com.melritra.exhibitor.service.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorDetailBrowseLog;

import java.util.List;

/**
 * <p>
 * 展商详细信息浏览日志表 服务类
 * </p>
 *
 */
public interface SmebExhibitorDetailBrowseLogService {

    /**
    * update
    * 更新展商详细信息浏览日志信息
    */
    boolean update(SmebExhibitorDetailBrowseLog smebExhibitorDetailBrowseLog);

    /**
    * save
    * 保存展商详细信息浏览日志
    */
    boolean save(SmebExhibitorDetailBrowseLog smebExhibitorDetailBrowseLog);

    /**
     * 查询展商详细信息浏览日志
     *
     * @param smebExhibitorDetailBrowseLog
     * @return
     */
    List<SmebExhibitorDetailBrowseLog> findList(SmebExhibitorDetailBrowseLog smebExhibitorDetailBrowseLog);

    /**
     * 通过条件查询分组的展商访问记录
     * @param uniqueId
     * @param exhibitId
     * @param startTime
     * @param endTime
     * @return
     */
    List<SmebExhibitorDetailBrowseLog> findByParams(String uniqueId, Integer exhibitId, String startTime, String endTime);

    /**
     * 通过 uniqueIds 获取, 展商的访问记录 的用户汇总记录
     * @param uniqueIds
     * @return
     */
    List<SmebExhibitorDetailBrowseLog> selectCountByUniqueIds(List<String> uniqueIds);

    /**
     * 通过展商ID获取,展商对应用户浏览记录 汇总
     * @param exhibitorId
     * @return
     */
    List<SmebExhibitorDetailBrowseLog> selectCount(Integer exhibitorId);
}
