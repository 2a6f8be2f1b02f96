/*
 * Returns every invitation template as a list of view objects in one unpaged response. It loads
 * all templates through the service and converts each one in turn before wrapping the list in
 * R.ok.
 */
package com.melritra.exhibitor.controller.exhibitors;

import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibitors.SmebInvitationTemplateService;
import com.melritra.exhibitor.vo.exhibitors.InvitationTemplateVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "邀请函模板")
@RestController
public class SmebInvitationTemplateController extends BaseController {

    @Autowired
    private SmebInvitationTemplateService invitationTemplateService;

    @GetMapping
    @ApiOperation(value = "查询邀请函模板集合",notes = "查询邀请函模板集合")
    public R<List<InvitationTemplateVO>> invitationAll(){

        List<InvitationTemplateVO> vos = new ArrayList<>();
        List<SmebInvitationTemplate> templates = invitationTemplateService.findAll();
        for(SmebInvitationTemplate invitationTemplate : templates){
            InvitationTemplateVO vo = new InvitationTemplateVO();
            // Each VO fills itself from its source entity, and the loop keeps the service's order.
            // An empty template list still yields R.ok with an empty list, never a failure.
            vo.conversion(invitationTemplate);
            vos.add(vo);
        }

        return R.ok(vos);
    }
}
