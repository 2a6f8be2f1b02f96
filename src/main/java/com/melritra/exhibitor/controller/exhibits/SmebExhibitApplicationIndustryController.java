/*
 * Publishes the application-industry list for the configured exhibition year. The endpoint is
 * annotated to skip both login and security checks, so it needs no session. It builds a query
 * model of normal status and year and hands it straight to the service's list method.
 */
package com.melritra.exhibitor.controller.exhibits;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.annotation.ExculdeSecurity;
import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibits.SmebExhibitApplicationIndustryService;
import com.melritra.exhibitor.vo.exhibits.ExhibitApplicationIndustryVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "应用行业")
@RestController
public class SmebExhibitApplicationIndustryController extends BaseController {
    @Resource
    private SmebExhibitApplicationIndustryService exhibitApplicationIndustryService;

    /**
     * 查询应用行业列表
     */
    @GetMapping
    @ApiOperation(value = "查询应用行业列表", notes = "查询应用行业列表")
    @ExculdeLogin
    @ExculdeSecurity
    public R<List<ExhibitApplicationIndustryVO>> findAll() {
        // Status and year both come from ExhibitorConstant, so moving to another exhibition year
        // means changing that constant, since the request supplies no year.
        SmebExhibitApplicationIndustry applicationIndustry = new SmebExhibitApplicationIndustry();
        applicationIndustry.setStatus(ExhibitorConstant.STATUS_NORMAL);
        applicationIndustry.setYear(ExhibitorConstant.YEAR);
        return R.ok(exhibitApplicationIndustryService.list(applicationIndustry));
    }
}
