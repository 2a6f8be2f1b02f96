/*
 * Read-only district lookups open without login: all districts, one district by id, or the
 * districts of one city. Each SmebArea is mapped to an AreaVO through conversion before it is
 * wrapped in R.ok.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.GetMapping;
import com.melritra.common.utils.PropertiesUtil;
import com.melritra.exhibitor.bean.basic.SmebArea;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebAreaService;
import com.melritra.exhibitor.vo.basic.AreaVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "区县管理")
public class SmebAreaController extends BaseController {

    @Autowired
    private SmebAreaService areaService;

    @ExculdeLogin
    @ApiOperation(value = "查询所有区县", httpMethod = "GET", notes = "查询所有区县")
    @GetMapping
    public R areaList() {
        // An empty table yields an empty list, not a failure.
        List<SmebArea> list = areaService.areaAll();
        List<AreaVO> vos = new ArrayList<>();
        for (SmebArea dt : list) {
            AreaVO vo = new AreaVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return R.ok(vos);
    }

    @ExculdeLogin
    @ApiOperation(value = "按id查询区县", httpMethod = "GET", notes = "按id查询区县")
    @GetMapping
    public R findAreaById(@ApiParam(required = true, value = "id") Integer id) {
        // The id is optional at binding time, so a missing value is caught here and answered with
        // the message stored under key 500.
        if (id == null) {
            return R.fail(PropertiesUtil.getMessage("500"));
        }
        SmebArea area = areaService.findAreaById(id);
        AreaVO vo = new AreaVO();
        // The VO is built from whatever findAreaById returns; no not-found branch exists.
        vo.conversion(area);
        return R.ok(vo);
    }

    @ExculdeLogin
    @ApiOperation(value = "按父级id查询区县", httpMethod = "GET", notes = "按父级id查询区县")
    @GetMapping
    public R findAreaByPid(@ApiParam(required = true, value = "父级id(城市id)") Integer pid) {
        // pid is a city id; a missing one gets the same key-500 failure as findAreaById.
        if (pid == null) {
            return R.fail(PropertiesUtil.getMessage("500"));
        }
        List<SmebArea> list = areaService.findAreaByPid(pid);
        List<AreaVO> vos = new ArrayList<>();
        for (SmebArea dt : list) {
            AreaVO vo = new AreaVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return R.ok(vos);
    }
}
