/*
 * Read-only city lookups open without login: one city by id, the cities under a parent id, or all
 * cities. Each SmebCity is converted into a CityVO.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.basic.SmebCity;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebCityService;
import com.melritra.exhibitor.vo.basic.CityVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "城市管理")
public class SmebCityController extends BaseController {

    @Resource
    private SmebCityService smdmCityService;

    @ExculdeLogin
    @ApiOperation(value = "按id查询城市", httpMethod = "GET", notes = "删除部门")
    @GetMapping
    public R findSmebCityById(@RequestParam Integer id) {
        SmebCity smdmCity = smdmCityService.queryObject(id);
        CityVO vo = new CityVO();
        // The VO is built from whatever queryObject returns; no not-found branch exists.
        vo.conversion(smdmCity);
        return R.ok(vo);
    }

    @ExculdeLogin
    @ApiOperation(value = "按父级id查询城市列表", httpMethod = "GET", notes = "按父级id查询城市列表")
    @GetMapping
    public R findCityByPid(@RequestParam Integer pid) {
        // An unknown pid produces an empty list, not a failure.
        List<SmebCity> list = smdmCityService.findCityByPid(pid);
        List<CityVO> vos = new ArrayList<>();
        for (SmebCity dt : list) {
            CityVO vo = new CityVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return R.ok(vos);
    }

    @ExculdeLogin
    @ApiOperation(value = "城市列表", httpMethod = "GET", notes = "城市列表")
    @GetMapping
    public R cityList() {
        List<SmebCity> list = smdmCityService.queryList();
        List<CityVO> vos = new ArrayList<>();
        for (SmebCity dt : list) {
            CityVO vo = new CityVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return R.ok(vos);
    }
}
