/*
 * Serves worksheet data in two ways. The worksheet endpoint reads the user id and unique id from
 * the current session and asks the service for that user's worksheet list. getWorksheetList makes
 * the same service call with both ids taken from request parameters, and returns the bare list
 * rather than an R wrapper. exportExcel passes on the string the service builds.
 */
package com.melritra.exhibitor.controller.workContent;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.anno.InnerApi;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.workContent.SmebWorksheetService;
import com.melritra.exhibitor.vo.workcontent.WorksheetVO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc   功能描述:(工作表)
 */
@RestController
@RequestMapping("/smeb/worksheet")
public class SmebWorksheetController extends BaseController {

    @Resource
    private SmebWorksheetService worksheetService;

    @GetMapping("/worksheet")
    @ApiOperation(value = "展前一览表", httpMethod = "GET", notes = "展前一览表")
    public R<List<WorksheetVO>> worksheet(){
        // getSession comes from BaseController; both ids it carries are passed on to the service.
        UserSession session = getSession();
        List<WorksheetVO> list = worksheetService.findAllByUserId(session.getUserId(), session.getUniqueId());
        return R.ok(list);
    }

    @GetMapping("/exportExcel")
    public R<String> exportExcel(){
        String url = worksheetService.exportExcel();
        return R.ok(url);
    }

    @GetMapping("/getWorksheetList")
    @ExculdeLogin
    @ExculdeSecurity
    @InnerApi
    public List<WorksheetVO> getWorksheetList( @RequestParam Integer exhibitorInfoId, @RequestParam String uniqueId){
        return worksheetService.findAllByUserId(exhibitorInfoId, uniqueId);
    }
}
