/*
 * Fills the audit fields of a BaseBean, meaning the creator, the last updater and their times. The
 * user comes from the given session or from the current one held by SessionUtil.
 */
package com.melritra.exhibitor.common.utils;

import com.melritra.common.bean.BaseBean;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;

import java.util.Date;
import java.util.Objects;

import org.springframework.util.ObjectUtils;

public class SupplementBasicUtil {

    /**
     * With no session, only the two timestamps are set; they come from separate Date calls, so
     * they can differ by a millisecond. LastUpdateBy gets the same unique id as CreateBy.
     */
    public static void supplementBasic(BaseBean bean, UserSession session) {
        if (!ObjectUtils.isEmpty(session)) {
            bean.setCreateById(session.getUserId());
            bean.setCreateBy(session.getUniqueId());
            bean.setLastUpdateBy(session.getUniqueId());
        }
        bean.setCreateTime(new Date());
        bean.setLastUpdateTime(new Date());
    }

    public static void supplementBasic(BaseBean bean) {
        UserSession session = SessionUtil.getCurrentSession();
        supplementBasic(bean, session);
    }

    public static void supplementLastUpdate(BaseBean bean) {
        UserSession session = SessionUtil.getCurrentSession();
        supplementLastUpdate(bean, session);
    }

    /**
     * Touches only the last-update fields and leaves the creation fields as they were.
     */
    public static void supplementLastUpdate(BaseBean bean, UserSession session) {
        if (Objects.nonNull(session)) {
            bean.setLastUpdateBy(session.getUniqueId());
        }
        bean.setLastUpdateTime(new Date());
    }

}
