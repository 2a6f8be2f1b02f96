/*
 * Lets an exhibitor submit, delete, update and page through yellow-plate vehicle records, all tied
 * to the session's unique id. Submission draws one temporary pass from the temporary-permit
 * service and copies its traffic number and validity window onto the record. It fails with a
 * message when no pass is returned. Delete and update both go through isOwnYellowcar, which lists
 * the caller's records and looks for the id before the service is called. The listing turns each
 * entity into a view object with short date strings and the QR url of the pass whose traffic
 * number matches the record's temporary number.
 */
package com.melritra.exhibitor.controller.car;

import com.github.pagehelper.PageInfo;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.car.SmebYellowTemporaryService;
import com.melritra.exhibitor.service.car.SmebYellowcarInfoService;
import com.melritra.exhibitor.vo.car.YellowcarInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "黄牌车")
@RestController
public class SmebYellowcarInfoController extends BaseController {

    @Autowired
    private SmebYellowcarInfoService yellowcarInfoService;

    @Autowired
    private SmebYellowTemporaryService yellowTemporaryService;

    @PostMapping
    @ApiOperation(value = "提交黄牌车信息", notes = "提交黄牌车信息")
    public R createYellowcarInfo(@ModelAttribute SmebYellowcarInfo yellowcarInfo) {
        yellowcarInfo.setExhibitorUniqueId(getSession().getUniqueId());
        // A null result is treated as no pass being available, and the record is then not saved.
        SmebYellowTemporary smebYellowTemporary = yellowTemporaryService.randomOne();
        if (smebYellowTemporary == null) {
            return R.fail("黄牌车临时通行证不足，请联系主办方");
        }
        // The permit number and effective dates are taken from the drawn pass and replace any
        // values bound from the request, so the record's validity window always equals that pass's
        // start and end times.
        yellowcarInfo.setTemporaryNo(smebYellowTemporary.getTrafficNo());
        yellowcarInfo.setEffectiveStartTime(smebYellowTemporary.getEffectiveStartTime());
        yellowcarInfo.setEffectiveEndTime(smebYellowTemporary.getEffectiveEndTime());
        yellowcarInfoService.create(yellowcarInfo);
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "删除黄牌车信息", notes = "删除黄牌车信息")
    public R deleteYellowcarInfo(@ApiParam("id") Integer id) {
        // The ownership check must come before removeById, otherwise any id sent by any exhibitor
        // would be deleted.
        if (!isOwnYellowcar(id)) {
            return R.fail();
        }
        yellowcarInfoService.removeById(id);
        return R.ok();
    }
    @PostMapping
    @ApiOperation(value = "修改黄牌车信息", notes = "修改黄牌车信息")
    public R updateYellowcarInfo(@ModelAttribute SmebYellowcarInfo yellowcarInfo) {
        // Ownership is checked on the id bound from the request, and an id not among the caller's
        // records returns R.fail() before any update runs.
        if (!isOwnYellowcar(yellowcarInfo.getId())) {
            return R.fail();
        }
        // The owner is reset to the session id after the check, so a bound exhibitorUniqueId
        // cannot move the record to another exhibitor.
        yellowcarInfo.setExhibitorUniqueId(getSession().getUniqueId());
        yellowcarInfoService.update(yellowcarInfo);
        return R.ok();
    }

    /**
     * Returns true only when one of the session's records has an id equal to the given one. The
     * caller's full record list is loaded on every call, so the cost grows with the number of
     * records the exhibitor has.
     */
    private boolean isOwnYellowcar(Integer id) {
        return yellowcarInfoService.listByUniqueId(getSession().getUniqueId()).stream().anyMatch(info -> Objects.equals(info.getId(), id));
    }

    @PostMapping
    @ApiOperation(value = "黄牌车信息列表-分页", notes = "黄牌车信息列表-分页")
    public R<PageInfo> yellowcarInfoList(@ModelAttribute SmebYellowcarInfo yellowcarInfo) {
        yellowcarInfo.setExhibitorUniqueId(getSession().getUniqueId());
        PageInfo<SmebYellowcarInfo> page = yellowcarInfoService.page(yellowcarInfo);
        List<YellowcarInfoVO> vos = new ArrayList<>();
        for (SmebYellowcarInfo info : page.getList()) {
            YellowcarInfoVO vo = new YellowcarInfoVO();
            vo.conversion(info);
            vo.setEffectiveStartTime(DateUtil.toDateShort(info.getEffectiveStartTime()));
            vo.setEffectiveEndTime(DateUtil.toDateShort(info.getEffectiveEndTime()));
            // The lookup runs for every row, and a null result leaves trafficPermitUrl as
            // conversion set it.
            SmebYellowTemporary smebYellowTemporary = yellowTemporaryService.fingByTrafficNo(info.getTemporaryNo());
            if (smebYellowTemporary != null) {
                vo.setTrafficPermitUrl(smebYellowTemporary.getQrUrl());
            }
            vos.add(vo);
        }
        // Builds the returned page from the original page and vos, so the response carries view
        // objects instead of entities.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return R.ok(pageInfo);
    }
}
