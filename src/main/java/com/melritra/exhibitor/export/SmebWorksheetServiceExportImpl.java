/*
 * Dubbo facade over the worksheet service, where each method delegates directly. save and update
 * take the worksheet together with its role-worksheet links, so the worksheet and its links reach
 * the service in one call. updateInfo takes only the worksheet, and findAllByUserId returns
 * WorksheetVO views for an exhibitor info id and unique id.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.service.workContent.SmebWorksheetService;
import com.melritra.exhibitor.vo.workcontent.WorksheetVO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SmebWorksheetServiceExportImpl implements SmebWorksheetServiceExport {

    @Resource
    private SmebWorksheetService smebWorksheetService;

    @Override
    public PageInfo<SmebWorksheet> findItemByPage(SmebWorksheet smebWorksheet) {
        return smebWorksheetService.findItemByPage(smebWorksheet);
    }

    @Override
    public boolean delete(Integer id) {
        return smebWorksheetService.delete(id);
    }

    @Override
    public boolean save(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list) {
        // The role links travel with the worksheet, so how they are stored or replaced is decided
        // inside SmebWorksheetService.save.
        return smebWorksheetService.save(smebWorksheet,list);
    }

    @Override
    public boolean update(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list) {
        return smebWorksheetService.update(smebWorksheet,list);
    }

    @Override
    public SmebWorksheet findById(Integer id) {
        return smebWorksheetService.findById(id);
    }

    @Override
    public boolean updateInfo(SmebWorksheet smebWorksheet) {
        // Unlike update, no link list is passed, so only the worksheet itself goes to the service.
        return smebWorksheetService.updateInfo(smebWorksheet);
    }

    @Override
    public List<WorksheetVO> findAllByUserId(Integer exhibitorInfoId, String uniqueId) {
        return smebWorksheetService.findAllByUserId(exhibitorInfoId, uniqueId);
    }
}
