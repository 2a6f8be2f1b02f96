/*
 * Looks up the button configuration rows for one menu id through
 * SmebMenuButtonConfigurationService and turns each row into a MenuButtonConfigurationVO for the
 * response. The output keeps the order that selectByMenuId returns, and each VO is filled from its
 * own row by its conversion method.
 */
package com.melritra.exhibitor.controller.basic;

import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebMenuButtonConfigurationService;
import com.melritra.exhibitor.vo.basic.MenuButtonConfigurationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 菜单按钮配置信息表 前端控制器
 * </p>
 *
 */
@Api(tags = "菜单按钮配置信息")
@RestController
public class SmebMenuButtonConfigurationController extends BaseController {
    @Autowired
    private SmebMenuButtonConfigurationService menuButtonConfigurationService;

    @GetMapping
    @ApiOperation(value = "菜单按钮配置信息查询",notes = "菜单按钮配置信息查询")
    public R<List<MenuButtonConfigurationVO>> findByMenuId(@ApiParam("菜单id") Integer menuId) {
        R<List<MenuButtonConfigurationVO>> rs = new R<>();
        List<SmebMenuButtonConfiguration> smebMenuButtonConfigurations = menuButtonConfigurationService.selectByMenuId(menuId);
        // When no rows come back, whether null or an empty list, the response is R.ok() without
        // data. Callers then see no list at all rather than an empty one.
        if (CollectionUtils.isEmpty(smebMenuButtonConfigurations)){
            return R.ok();
        }else {
            List<MenuButtonConfigurationVO> vos = new ArrayList<>();
            // A new VO is built for every row, so the returned list has exactly as many entries as
            // rows found.
            for (SmebMenuButtonConfiguration configuration :smebMenuButtonConfigurations ) {
                MenuButtonConfigurationVO vo= new MenuButtonConfigurationVO();
                vo.conversion(configuration);
                vos.add(vo);
            }
            return R.ok(vos);
        }
    }
}
