/*
 * Supports creation, update and lookup of SmebExhibitionBuildRecord entries, either by id or by
 * buildId.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildRecord;

import java.util.List;

public interface SmebExhibitionBuildRecordServiceExport {
    void create(SmebExhibitionBuildRecord smebExhibitionBuildRecord);

    void update(SmebExhibitionBuildRecord smebExhibitionBuildRecord);

    List<SmebExhibitionBuildRecord> findListByBuildId(Integer buildId);

    SmebExhibitionBuildRecord findById(Integer id);

    /**
     * Returns only build ids, not full records, for the given status value.
     */
    List<Integer> findBuildIdsByStatus(Integer status);
}
