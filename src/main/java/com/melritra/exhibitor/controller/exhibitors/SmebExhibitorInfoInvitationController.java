/*
 * Manages invitation templates owned by the session account's uniqueId. Save stamps that uniqueId
 * plus the session's business name and booth id onto the template. Update is allowed only when the
 * stored template's uniqueId matches the session. The list endpoint attaches each template's
 * generated invitations. findByInvatitionId needs no login: it takes JSON with uniqueId and
 * invatitionId, lets SmebInvitationService.autoCreate resolve the template, and expands the
 * template's comma-separated exhibit ids into full exhibit details.
 */
package com.melritra.exhibitor.controller.exhibitors;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoInvitationService;
import com.melritra.exhibitor.service.exhibitors.SmebInvitationService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoInvitationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 邀请函表
 */
@Api(tags = {"公司邀请函模板"})
@RestController
public class SmebExhibitorInfoInvitationController extends BaseController {

    @Autowired
    private SmebExhibitorInfoInvitationService smebExhibitorInfoInvitationService;
    @Autowired
    private SmebInvitationService smebInvitationService;
    @Autowired
    private SmebExhibitorInfoExhibitService smebExhibitorInfoExhibitService;
    @PostMapping
    @ApiOperation(value = "填写邀请函模板信息", notes = "填写邀请函模板信息")
    public R<Boolean> save(@ModelAttribute SmebExhibitorInfoInvitation smebExhibitorInfoInvitation) {
        UserSession userSession = getSession();
        String uniqueId = userSession.getUniqueId();
        // The owner key comes from the session, never from the submitted form.
        smebExhibitorInfoInvitation.setUniqueId(uniqueId);
        supplementBasic(smebExhibitorInfoInvitation);
        // The agreement name and booth id are also copied from the session, overriding any values
        // the client sent.
        smebExhibitorInfoInvitation.setAgreementName(userSession.getBusinessName());
        smebExhibitorInfoInvitation.setBoothId(userSession.getBoothId());
        boolean success = smebExhibitorInfoInvitationService.save(smebExhibitorInfoInvitation);
        return success ? R.ok() : R.fail();
    }

    @PostMapping
    @ApiOperation(value = "查询邀请函模板信息", notes = "查询邀请函模板信息")
    public R<ExhibitorInfoInvitationVO> findById(@ApiParam(value = "id", required = true) Integer id) {
        SmebExhibitorInfoInvitation smebExhibitorInfoInvitation = smebExhibitorInfoInvitationService.findById(id);
        ExhibitorInfoInvitationVO vo = new ExhibitorInfoInvitationVO();
        vo.conversion(smebExhibitorInfoInvitation);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "修改邀请函模板信息", notes = "修改邀请函模板信息")
    public R<Boolean> update(@ModelAttribute SmebExhibitorInfoInvitation smebExhibitorInfoInvitation) {
        String uniqueId = getSession().getUniqueId();
        SmebExhibitorInfoInvitation existing = smebExhibitorInfoInvitationService.findById(smebExhibitorInfoInvitation.getId());
        // Three cases fail: no stored template, a session without a uniqueId, or a template owned
        // by a different uniqueId.
        if (existing == null || uniqueId == null || !uniqueId.equals(existing.getUniqueId())) {
            return R.fail();
        }
        // The uniqueId is re-stamped so the update cannot hand the template to another account.
        smebExhibitorInfoInvitation.setUniqueId(uniqueId);
        supplementLastUpdate(smebExhibitorInfoInvitation);
        boolean success = smebExhibitorInfoInvitationService.update(smebExhibitorInfoInvitation);
        return success ? R.ok() : R.fail();
    }

    @PostMapping
    @ApiOperation(value = "邀请函模板信息集合", notes = "邀请函模板信息集合")
    public R<List<ExhibitorInfoInvitationVO>> all() {
        UserSession userSession = getSession();
        String uniqueId = userSession.getUniqueId();
        List<SmebExhibitorInfoInvitation> all = smebExhibitorInfoInvitationService.all(uniqueId);
        List<ExhibitorInfoInvitationVO> vos = new ArrayList<>();
        for (SmebExhibitorInfoInvitation info : all) {
            ExhibitorInfoInvitationVO vo = new ExhibitorInfoInvitationVO();
            // Each template costs one extra query to fetch its invitations by the template id.
            vo.setInvitationList(smebInvitationService.listByIId(info.getId()));
            vo.conversion(info);
            vos.add(vo);
        }
        return R.ok(vos);
    }

    @PostMapping
    @ApiOperation(value = "提供http请求，查询邀请函信息", notes = "查询邀请函信息")
    @ExculdeLogin
    public String findByInvatitionId(@RequestBody String params){
        // The raw body is parsed as a JSON object. A missing uniqueId returns null instead of
        // serialized JSON, while a missing invatitionId is passed on as null to autoCreate.
        JSONObject jsonObject = JSON.parseObject(params);
        Object invatitionIdObj = jsonObject.get("invatitionId");
        Object uniqueIdObj = jsonObject.get("uniqueId");
        if (uniqueIdObj == null) {
            return null;
        }

        String uniqueId = uniqueIdObj.toString();
        SmebExhibitorInfoInvitation smebExhibitorInfoInvitation = smebInvitationService.autoCreate(uniqueId,invatitionIdObj);
        ExhibitorInfoInvitationVO vo = new ExhibitorInfoInvitationVO();
        vo.conversion(smebExhibitorInfoInvitation);
        // The exhibit list is filled only when autoCreate returned a template. Otherwise the VO
        // converted from null is serialized without it.
        if (smebExhibitorInfoInvitation != null){
            List<ExhibitorInfoExhibitVO> vos = new ArrayList<>();
            String exhibits = smebExhibitorInfoInvitation.getExhibits();
            if (StringUtil.isNotBlank(exhibits)){
                // "3,7,12" gives three lookups, and ids with no stored exhibit are skipped. Each
                // piece must be a plain integer, because Integer.valueOf rejects a piece such as "
                // 7" with a leading space.
                String[] spilt = exhibits.split(",");
                for (String exhibitId : spilt){
                    ExhibitorInfoExhibitVO exhibitorInfoExhibitVO = new ExhibitorInfoExhibitVO();
                    SmebExhibitorInfoExhibit exhibitorInfoExhibit = smebExhibitorInfoExhibitService.findById(Integer.valueOf(exhibitId));
                    if (exhibitorInfoExhibit != null){
                        exhibitorInfoExhibitVO.conversion(exhibitorInfoExhibit);
                        vos.add(exhibitorInfoExhibitVO);
                    }
                }
            }
            vo.setExhibitList(vos);
        }
        // The result is serialized by hand with fastjson2 and returned as a plain string, not
        // wrapped in R.
        return JSON.toJSONString(vo);
    }
}
