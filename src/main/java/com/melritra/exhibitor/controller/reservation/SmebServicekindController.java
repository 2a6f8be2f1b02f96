/*
 * Returns the service kinds the logged-in exhibitor may book. The handler binds a SmebServiceKind
 * filter from the request and overwrites its role ids and booth type with values from the session.
 * It then returns the result of serviceKindAllByRole. SmebServiceListController uses the same
 * lookup to default its kind filter.
 */
package com.melritra.exhibitor.controller.reservation;

import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.reservation.SmebServiceKindService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "线上预订服务种类")
public class SmebServicekindController extends BaseController {

    @Resource
    private SmebServiceKindService smebServiceKindService;

    /**
     * 通过角色查询所有
     *
     * @param smebServiceKind
     * @return
     */
    @RequestMapping(value = "/worksheeAllByRole.do", method = RequestMethod.POST)
    @ApiOperation(value = "通过角色查询所有", httpMethod = "POST", notes = "通过角色查询所有")
    public R<List<SmebServiceKind>> worksheeAllByRole(SmebServiceKind smebServiceKind) {

        UserSession userSession = getSession();
        List<Integer> roleIds = userSession.getRoleIds();
        // The booth type is turned into a String because the filter field is a String. Session
        // values replace anything the client sent for these two fields.
        smebServiceKind.setBoothType(String.valueOf(userSession.getBoothType()));
        smebServiceKind.setRoleIds(roleIds);
        List<SmebServiceKind> list = smebServiceKindService.serviceKindAllByRole(smebServiceKind);
        return R.ok(list);
    }

}
