package com.melritra.exhibitor.service.workContent;

import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeTask;

import java.util.List;

/**
 * 通知日志记录任务表Service
 */
public interface SmebWorksheetNoticeTaskService {

    /**
     * 保存
     *
     * @param workList workList
     */
    void batchInsert(List<SmebWorksheetNoticeTask> workList);

    /**
     * 通过展商UniqueId获取任务表数据
     * @return List
     */
    List<SmebWorksheetNoticeTask> listByUniqueId(String uniqueId);

    /**
     * 今日通知的所有数据
     * @return List
     */
    List<SmebWorksheetNoticeTask> listToDay();

    /**
     * 更新数据
     * @param smebSheetNotice noticeTask
     */
    void update(SmebWorksheetNoticeTask smebSheetNotice);
}
