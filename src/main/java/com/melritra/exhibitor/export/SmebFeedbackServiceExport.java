/*
 * Provides a paged SmebFeedback query and an update that sets one entry's feedbackReplyFlag by id.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebFeedback;

public interface SmebFeedbackServiceExport {

    PageInfo<SmebFeedback> pageInfo(SmebFeedback smebFeedback);

    boolean updateFlag(Integer id, Integer feedbackReplyFlag);

}
