/*
 * Serves the logged-in exhibitor's exhibit records: create, read, update, delete and list, with
 * the owner id always taken from the session user id. Every write that names an existing id first
 * goes through isOwnExhibit, which loads the stored record and compares its owner with the session
 * user. saveAll upserts a whole batch. It then asks WeChat for a mini-program code image that
 * points at the exhibitor's details page and stores the resulting file URL on the exhibitor's own
 * info record. The list endpoint falls back to exhibits saved under an older exhibitor record,
 * returned with ids cleared so the client saves them as new rows.
 */
package com.melritra.exhibitor.controller.exhibitors;

import cn.binarywang.wx.miniapp.api.WxMaQrcodeService;
import cn.binarywang.wx.miniapp.api.WxMaService;

import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.utils.FileUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;
import com.melritra.exhibitor.wechat.config.WechatMaConfiguration;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.chanjar.weixin.common.error.WxErrorException;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展品表
 */
@Api(tags = {"展商展品"})
@RestController
public class SmebExhibitorInfoExhibitController extends BaseController {

    @Autowired
    private SmebExhibitorInfoExhibitService smebExhibitorInfoExhibitService;
    @Autowired
    private SmebExhibitorInfoService smebExhibitorInfoService;

    @PostMapping
    @ApiOperation(value = "保存展商展品", notes = "保存展商展品")
    public R<Integer> save(@ModelAttribute SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        supplementBasic(smebExhibitorInfoExhibit);
        // The owner id is overwritten from the session after supplementBasic, so any
        // exhibitorInfoId sent by the client is ignored.
        smebExhibitorInfoExhibit.setExhibitorInfoId(getSession().getUserId());
        boolean success = smebExhibitorInfoExhibitService.save(smebExhibitorInfoExhibit);
        // The id is read back from the same object after save, so the caller receives the id of
        // the new row; a failed save returns R.fail with no id.
        return success ? R.ok(smebExhibitorInfoExhibit.getId()) : R.fail();
    }


    @PostMapping
    @ApiOperation(value = "保存多个展商展品", notes = "保存多个展商展品")
    public R<String> saveAll(@RequestBody ExhibitorInfoExhibitorDto exhibitorInfoExhibitorDto){
        List<SmebExhibitorInfoExhibit> list = exhibitorInfoExhibitorDto.getExhibitorInfoExhibitDtos();

        // An empty batch succeeds at once, without generating a code image or touching the
        // exhibitor record.
        if (ArrayUtil.isEmpty(list)) {
            return R.ok();
        }

        // Entries that carry an id are treated as updates of existing rows, and entries without
        // one are inserted as new rows.
        for (SmebExhibitorInfoExhibit smebExhibitorInfoExhibit:list){

            if(smebExhibitorInfoExhibit.getId() != null){
                // A foreign or unknown id ends the request at that entry. Entries earlier in the
                // list have already been passed to the service by then.
                if (!isOwnExhibit(smebExhibitorInfoExhibit.getId())) {
                    return R.fail();
                }
                // The owner is stamped again from the session, so an update can never move an
                // exhibit to another exhibitor.
                smebExhibitorInfoExhibit.setExhibitorInfoId(getSession().getUserId());
                supplementLastUpdate(smebExhibitorInfoExhibit);

                smebExhibitorInfoExhibitService.update(smebExhibitorInfoExhibit);

                continue;
            }
            supplementBasic(smebExhibitorInfoExhibit);

            smebExhibitorInfoExhibit.setExhibitorInfoId(getSession().getUserId());
                smebExhibitorInfoExhibitService.save(smebExhibitorInfoExhibit);
        }

        // The code image is requested only after every entry has been written. A null URL means
        // either WeChat or the file step failed, and the request then reports failure although the
        // rows are already stored.
        String fileUrl = createMiniqrQr(exhibitorInfoExhibitorDto.getAppid());
        if (fileUrl == null) {
            return R.fail();
        }
        // The exhibitor info record is looked up by the session user id, so that id doubles as the
        // exhibitor info primary key.
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoService.
                findById(getSession().getUserId());
        smebExhibitorInfo.setMpcodeUrl(fileUrl);

        smebExhibitorInfoService.update(smebExhibitorInfo);

        return R.ok(fileUrl);
    }
    
    // Returns null when WeChat rejects the request with WxErrorException. It also returns null
    // when FileUtil.getFileUrl throws IOException, because fileUrl then keeps its initial null.
    private String createMiniqrQr(String appid){
        WxMaService wxService = WechatMaConfiguration.getMaService(appid);
        WxMaQrcodeService wxMaQrcodeService = wxService.getQrcodeService();

        File file = null;
        try {
            // The scene string carries the session user id, so user 42 gives "id=42". Scanning the
            // code opens the exhibitor details page with that scene.
            file = wxMaQrcodeService.createWxaCodeUnlimit("id="+getSession().getUserId().toString(),"pages/exhibitor/details/index");
        } catch (WxErrorException e) {
            e.printStackTrace();
            return null;
        }

        String fileUrl = null;
        try {
            fileUrl = FileUtil.getFileUrl(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileUrl;
    }

    // A missing record counts as not owned. Objects.equals also handles a null owner id, so record
    // owner 7 against session user 7 passes and any other pairing fails.
    private boolean isOwnExhibit(Integer id) {
        SmebExhibitorInfoExhibit existing = smebExhibitorInfoExhibitService.findById(id);
        return existing != null && Objects.equals(existing.getExhibitorInfoId(), getSession().getUserId());
    }

    @PostMapping
    @ApiOperation(value = "查询展品信息", notes = "查询展品信息")
    public R<ExhibitorInfoExhibitVO> findById(@ApiParam(value = "id", required = true) Integer id) {
        SmebExhibitorInfoExhibit smebExhibitorInfoExhibit = smebExhibitorInfoExhibitService.findById(id);
        ExhibitorInfoExhibitVO vo = new ExhibitorInfoExhibitVO();
        vo.conversion(smebExhibitorInfoExhibit);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "修改展品信息", notes = "修改展品信息")
    public R<Integer> update(@ModelAttribute SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        // Ownership is checked against the stored row for the submitted id, not against any owner
        // field sent in the form.
        if (!isOwnExhibit(smebExhibitorInfoExhibit.getId())) {
            return R.fail();
        }
        supplementLastUpdate(smebExhibitorInfoExhibit);
        boolean success = smebExhibitorInfoExhibitService.update(smebExhibitorInfoExhibit);
        return success ? R.ok(smebExhibitorInfoExhibit.getId()) : R.fail();
    }

    @PostMapping
    @ApiOperation(value = "删除展品信息", notes ="删除展品信息")
    public R<Boolean> delete(Integer id) {
        if (!isOwnExhibit(id)) {
            return R.fail();
        }
        boolean success = smebExhibitorInfoExhibitService.delete(id);
        return success ? R.ok() : R.fail();
    }

    @PostMapping
    @ApiOperation(value = "展品集合", notes = "展品集合")
    public R<List<ExhibitorInfoExhibitVO>> all(@ModelAttribute SmebExhibitorInfoExhibit smebExhibitorInfoExhibit) {
        UserSession userSession = getSession();
        // With a session, the query filter is forced to the session user's exhibits. Without one,
        // the filter fields are used exactly as bound from the request.
        if (Objects.nonNull(userSession)) {
            smebExhibitorInfoExhibit.setExhibitorInfoId(userSession.getUserId());
        }
        List<ExhibitorInfoExhibitVO> vos = new ArrayList<>();
        List<SmebExhibitorInfoExhibit> all = smebExhibitorInfoExhibitService.all(smebExhibitorInfoExhibit);
        // 如果返回都都是空，表明没有保存过
        if(CollectionUtils.isEmpty(all)){
            // 如果老展商id不为空，就通过老展商id，查询是否有展品数据
            if (Objects.nonNull(userSession) && !ObjectUtils.isEmpty(userSession.getExhibitorBaseinfoId())){
                // The older exhibitor record is resolved from both the session's base-info id and
                // its user id, and its exhibits are then loaded by that record's id.
                SmebExhibitorInfo oldSmebExhibitorInfo = smebExhibitorInfoService.oldInfoByExhibitorId(userSession.getExhibitorBaseinfoId(), userSession.getUserId());
                if (!Objects.isNull(oldSmebExhibitorInfo)){
                    List<SmebExhibitorInfoExhibit> exhibitorInfoExhibits = smebExhibitorInfoExhibitService.listByExhibitorId(oldSmebExhibitorInfo.getId());
                    for (SmebExhibitorInfoExhibit info: exhibitorInfoExhibits){
                        ExhibitorInfoExhibitVO exhibitVO = new ExhibitorInfoExhibitVO();
                        exhibitVO.conversion(info);
                        // 将id设置成null，不是修改，而是新增
                        exhibitVO.setId(null);
                        vos.add(exhibitVO);
                    }
                }
            }
            // The fallback result may be empty when there is no older record or it has no
            // exhibits.
            return R.ok(vos);
        }
        // This is the normal path: the stored exhibits are converted one by one, keeping their ids
        // so the client edits them in place.
        for (SmebExhibitorInfoExhibit info : all) {
            ExhibitorInfoExhibitVO vo = new ExhibitorInfoExhibitVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return R.ok(vos);
    }

}
