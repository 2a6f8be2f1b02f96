package com.melritra.exhibitor.service.workContent;

import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeLog;

/**
 * 通知日志记录表Service
 */
public interface SmebWorksheetNoticeLogService {
    /**
     * 保存
     *
     * @param smebWorksheetNoticeLog smebWorksheetNotice
     */
    void save(SmebWorksheetNoticeLog smebWorksheetNoticeLog);

}
