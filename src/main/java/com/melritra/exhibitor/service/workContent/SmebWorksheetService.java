/*
 * Declares the operations on work items: paged search, create and update together with their
 * role-link rows, deletion, lookups by id or all, notice listings, a per-recipient query and an
 * Excel export that returns a string.
 */
package com.melritra.exhibitor.service.workContent;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.vo.workcontent.WorksheetVO;

import java.util.List;

/**
 * 工作事项表Service
 */
public interface SmebWorksheetService {
    PageInfo<SmebWorksheet> findItemByPage(SmebWorksheet workItem);

    boolean delete(Integer id);

    /**
     * The worksheet and its role-link rows arrive in one call; SmebRoleWorksheetService offers
     * batch insert and delete by worksheet id for such rows.
     */
    boolean save(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list);

    boolean update(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list);

    SmebWorksheet findById(Integer id);

    boolean updateInfo(SmebWorksheet worksheet);

    List<SmebWorksheet> findAll();

    List<SmebWorksheet> listWithIsNotice();

    /**
     * 根据邮件接收人员ID和类型获取事项
     *
     * @param userId userId
     * @param type   type
     * @return List
     */
    List<WorksheetVO> findAllByUserId(Integer userId, String type);

    List<SmebWorksheet> listWithIsNoticeAndToDay();

    String exportExcel();

}
