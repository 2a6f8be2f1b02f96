/*
 * Saves, updates and queries SmebExhibitorDetailBrowseLog entries, matching either on an example
 * bean or on explicit parameters.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorDetailBrowseLog;

import java.util.List;

public interface SmebExhibitorDetailBrowseLogServiceExport {

    boolean update(SmebExhibitorDetailBrowseLog exhibitorLog);

    boolean save(SmebExhibitorDetailBrowseLog smebExhibitorDetailBrowseLog);

    List<SmebExhibitorDetailBrowseLog> findList(SmebExhibitorDetailBrowseLog smebExhibitorDetailBrowseLog);

    List<SmebExhibitorDetailBrowseLog> findByParams(String uniqueId, Integer key, String index, String url);

    /**
     * Returns a list of log entries for the given type value, not a single number.
     */
    List<SmebExhibitorDetailBrowseLog> selectCount(Integer type);

}
