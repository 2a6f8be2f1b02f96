package com.melritra.exhibitor.service.basic;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebFeedback;

/**
 * Stores feedback and pages through it. The flag holds the read or unread state.
 */
public interface SmebFeedbackService {

    /**
     * 保存
     */
    boolean save(SmebFeedback smebFeedback);

    /**
     * 查询分页
     *
     * @param smebFeedback
     * @return
     */
    PageInfo<SmebFeedback> page(SmebFeedback smebFeedback);

    /**
     * 修改已读未读状态
     *
     * @param id
     * @param flag
     * @return
     */
    boolean updateFlag(Integer id, Integer flag);
}
