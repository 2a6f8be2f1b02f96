/*
 * Runs two queries driven by SmebEpidemicPreventionQueryDTO, both returning an untyped Object that
 * callers must cast before use.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;

public interface SmebEpidemicPreventionExport {
    Object findByParam(SmebEpidemicPreventionQueryDTO dto);

    Object findInfoByParam(SmebEpidemicPreventionQueryDTO dto);
}
