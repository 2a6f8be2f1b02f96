/*
 * Declares reads of exhibit list entries, either all of them or those for a pid.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;

import java.util.List;

public interface SmebExhibitListService {
    List<SmebExhibitList> findByPid(Integer pid);

    // 获取展商展品列表信息
    List<SmebExhibitList> listAll();
}
