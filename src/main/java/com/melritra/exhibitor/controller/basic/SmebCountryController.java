/*
 * Lists every country for clients without login, converting each SmebCountry into a CountryVO.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.basic.SmebCountry;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebCountryService;
import com.melritra.exhibitor.vo.basic.CountryVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "国家管理")
public class SmebCountryController extends BaseController {

    @Resource
    private SmebCountryService countryService;

    @ExculdeLogin
    @ApiOperation(value = "国家集合", httpMethod = "GET", notes = "国家集合")
    @GetMapping
    public R<List<CountryVO>> countryAll() {
        // Countries are converted one by one in the order countryAll returns them; an empty table
        // gives an empty list.
        List<SmebCountry> countrys = countryService.countryAll();
        List<CountryVO> vos = new ArrayList<>();
        for (SmebCountry dt : countrys) {
            CountryVO vo = new CountryVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return R.ok(vos);
    }
}
