/*
 * Service contract for worksheets: a paged lookup by example, fetch and delete by integer id, and
 * writes that report success as a boolean.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.vo.workcontent.WorksheetVO;

import java.util.List;

public interface SmebWorksheetServiceExport {

    PageInfo<SmebWorksheet> findItemByPage(SmebWorksheet smebWorksheet);
    boolean delete(Integer id);
    /**
     * Saves the worksheet together with its role links, while updateInfo takes only the worksheet.
     */
    boolean save(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> smebRoleWorksheetList);
    boolean update(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> smebRoleWorksheetList);
    SmebWorksheet findById(Integer id);
    boolean updateInfo(SmebWorksheet smebWorksheet);
    /**
     * Returns WorksheetVO entries for a user, narrowed by a location type string.
     */
    List<WorksheetVO> findAllByUserId(Integer userId, String locationType);
}
