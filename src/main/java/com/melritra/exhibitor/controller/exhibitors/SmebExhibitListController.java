/*
 * Returns the exhibit categories that findByPid yields for the given id. Each one is converted to
 * an ExhibitListVO, keeping the service's order.
 */
package com.melritra.exhibitor.controller.exhibitors;

import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitListService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitListVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展品类别 前端控制器
 * </p>
 */
@Api(tags = "展品类别")
@RestController
public class SmebExhibitListController extends BaseController {
    @Autowired
    private SmebExhibitListService exhibitListService;
    @ApiOperation(value = "查询展品类别", notes = "查询展品类别")
    @GetMapping
    public R<List<ExhibitListVO>> findById(@ApiParam("id") Integer id){
        // The id is passed to findByPid unchanged. If the service returns an empty list, the
        // response is ok with an empty list.
        List<SmebExhibitList> list = exhibitListService.findByPid(id);
        List<ExhibitListVO> vos = new ArrayList<>();
        for (SmebExhibitList exhibitList : list) {
            ExhibitListVO vo = new ExhibitListVO();
            vo.conversion(exhibitList);
            vos.add(vo);
        }
        return R.ok(vos);
    }
}
