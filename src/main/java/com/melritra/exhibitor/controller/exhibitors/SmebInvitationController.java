/*
 * Lists the invitations generated for the session account's uniqueId. It also generates
 * invitations from a template request once its name and exhibits are present. The standalone main
 * method only prints a formatted URL and takes no part in request handling.
 */
package com.melritra.exhibitor.controller.exhibitors;

import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebInvitationService;
import com.melritra.exhibitor.vo.exhibitors.InvitationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "邀请函")
@RestController
public class SmebInvitationController extends BaseController {

    @Autowired
    private SmebInvitationService smebInvitationService;

    @Autowired
    private SmebExhibitorInfoService smebExhibitorInfoService;

    /**
     * Fills the u, t and b query placeholders with 1, 2 and 3 and prints the result; no endpoint
     * in this class calls it.
     */
    public static void main(String[] args) {
        String url = "http://invitation.example?u=%s&t=%s&b=%s";

        String format = String.format(url, 1, 2, 3);

        System.out.println(format);
    }
    @PostMapping
    @ApiOperation(value = "查询邀请函信息", notes = "查询邀请函信息")
    public R<List<InvitationVO>> invitationAll(){
        R<List<InvitationVO>> r = new R<>();
        UserSession session = getSession();
        String uniqueId = session.getUniqueId();
        List<InvitationVO> vos = new ArrayList<>();
        // Invitations are looked up by the session uniqueId, so each account sees only its own.
        List<SmebInvitation> smebInvitations = smebInvitationService.listByUId(uniqueId);

        for (SmebInvitation smebInvitation:smebInvitations){
            InvitationVO vo = new InvitationVO();
            vo.conversion(smebInvitation);

            vos.add(vo);
        }
        return R.ok(vos);
    }

    @PostMapping
    @ApiOperation(value = "生成邀请函信息", notes = "生成邀请函信息")
    public R saveInvation(@ModelAttribute SmebExhibitorInfoInvitation smebExhibitorInfoInvitation) {

        // A request missing either the name or the exhibits fails before the service is called.
        if (StringUtil.isEmpty(smebExhibitorInfoInvitation.getName()) || StringUtil.isEmpty(smebExhibitorInfoInvitation.getExhibits())) {
            return R.fail();
        }

        // The service builds the invitations from the template, and its list of maps is returned
        // to the client unchanged.
        List<Map> list = smebInvitationService.saveInvation(smebExhibitorInfoInvitation);
        return R.ok(list);

    }
}
