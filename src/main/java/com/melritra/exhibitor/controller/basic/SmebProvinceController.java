/*
 * Serves province data read through SmebProvinceService, either one province by primary key or the
 * full list. Each record is returned as a ProvinceVO filled by its conversion method. Both
 * endpoints carry ExculdeLogin and use the same SmebProvince-to-ProvinceVO mapping.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.basic.SmebProvince;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebProvinceService;
import com.melritra.exhibitor.vo.basic.ProvinceVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 省份表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "省份管理")
public class SmebProvinceController extends BaseController {

    @Resource
    private SmebProvinceService provinceService;

    /**
     * 根据id查询省份
     *
     * @param id 省份id
     */
    @ExculdeLogin
    @ApiOperation(value = "按id查询省份", httpMethod = "GET", notes = "按id查询省份")
    @GetMapping
    public R findSmebProvinceById(@ApiParam(required = true, value = "id") Integer id) {
        // A missing id returns R.fail() before the service is called, so selectByPrimaryKey only
        // ever receives a non-null key.
        if (null == id) {
            return R.fail();
        }
        SmebProvince smdmProvince = provinceService.selectByPrimaryKey(id);
        ProvinceVO vo = new ProvinceVO();
        vo.conversion(smdmProvince);
        return R.ok(vo);
    }

    /**
     * 省份列表
     *
     */
    @ExculdeLogin
    @ApiOperation(value = "省份列表", httpMethod = "GET", notes = "省份列表")
    @GetMapping
    public R provinceList() {
        // The VO list keeps the order of provinceAll, with one ProvinceVO per record. An empty
        // result still gives R.ok with an empty list.
        List<SmebProvince> list = provinceService.provinceAll();
        List<ProvinceVO> vos = new ArrayList<>();
        for (SmebProvince dt : list) {
            ProvinceVO vo = new ProvinceVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return R.ok(vos);
    }

}
