/*
 * Serves one exhibitor's epidemic-prevention pledge record over HTTP. Reading, deleting and
 * updating all start by looking up the caller's own record with findByExhibitorUniqueId and the
 * unique id from the session. Delete and update go ahead only when the requested id matches that
 * record's id. Create fills basic fields from the session before saving. The two paged queries
 * pass the query DTO straight to their services and return the service's R unchanged.
 */
package com.melritra.exhibitor.controller.exhibitors;

import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPrevention;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebEpidemicPreventionService;
import com.melritra.exhibitor.vo.exhibitors.EpidemicPreventionVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商防疫 前端控制器
 * </p>
 */
@Api(tags = "展商疫情防控")
@RestController
public class SmebEpidemicPreventionController extends BaseController {

    @Autowired
    private SmebEpidemicPreventionService epidemicPreventionService;

    @Autowired
    private SmebEpidemicPreventionInfoService epidemicPreventionInfoService;

    @ApiOperation(value = "删除展商疫情防控承诺书", notes = "删除展商疫情防控承诺书")
    @GetMapping
    public R find() {
        // The lookup is keyed by the session's unique id, so a caller can only ever read its own
        // record.
        SmebEpidemicPrevention smebEpidemicPrevention = epidemicPreventionService.findByExhibitorUniqueId(getSession().getUniqueId());

        // With no record, an empty success is returned rather than a failure, so clients must
        // accept ok with no data.
        if (ObjectUtils.isEmpty(smebEpidemicPrevention)) {
            return R.ok();
        }

        EpidemicPreventionVO vo = new EpidemicPreventionVO();
        vo.conversion(smebEpidemicPrevention);
        return R.ok(vo);
    }

    @ApiOperation(value = "创建展商疫情防控承诺书", notes = "创建展商疫情防控承诺书")
    @PostMapping
    public R create(@RequestBody SmebEpidemicPrevention epidemicPrevention) {

        // supplementBasic is given the current session, so the entity is completed from the
        // logged-in exhibitor before create.
        SupplementBasicUtil.supplementBasic(epidemicPrevention, getSession());
        epidemicPreventionService.create(epidemicPrevention);

        return R.ok();
    }

    @ApiOperation(value = "删除展商疫情防控承诺书", notes = "删除展商疫情防控承诺书")
    @GetMapping
    public R delete(Integer id) {

        // Deletion is tied to ownership: the caller's own record is fetched first and its id is
        // compared with the requested one.
        SmebEpidemicPrevention own = epidemicPreventionService.findByExhibitorUniqueId(getSession().getUniqueId());
        // A missing record or a different id fails without deleting. For example, own id 7 with
        // request id 8 fails. nullSafeEquals also treats a null request id as a mismatch when the
        // own id is set.
        if (ObjectUtils.isEmpty(own) || !ObjectUtils.nullSafeEquals(own.getId(), id)) {
            return R.fail();
        }

        epidemicPreventionService.delete(id);

        return R.ok();
    }

    @ApiOperation(value = "修改展商疫情防控承诺书", notes = "修改展商疫情防控承诺书")
    @PostMapping
    public R update(@RequestBody SmebEpidemicPrevention epidemicPrevention) {

        // A body or id that is null is rejected early, before the service lookup and the ownership
        // comparison.
        if (epidemicPrevention == null || epidemicPrevention.getId() == null) {
            return R.fail();
        }

        SmebEpidemicPrevention own = epidemicPreventionService.findByExhibitorUniqueId(getSession().getUniqueId());
        // This is the same ownership rule as delete: only the record belonging to the session's
        // exhibitor may be updated.
        if (ObjectUtils.isEmpty(own) || !ObjectUtils.nullSafeEquals(own.getId(), epidemicPrevention.getId())) {
            return R.fail();
        }

        epidemicPreventionService.update(epidemicPrevention);


        return R.ok();
    }

    @ExculdeLogin
    @ApiOperation(value = "分页条件查询", notes = "分页条件查询")
    @PostMapping
    public R findByParam(@RequestBody SmebEpidemicPreventionQueryDTO queryDTO) {
        return epidemicPreventionService.findByParam(queryDTO);
    }

    @ExculdeLogin
    @ApiOperation(value = "分页条件查询", notes = "分页条件查询")
    @PostMapping
    public R findInfoByParam(@RequestBody SmebEpidemicPreventionQueryDTO queryDTO) {
        return epidemicPreventionInfoService.findInfoByParam(queryDTO);
    }

}
