/*
 * Serves customs-filing records for exhibits, scoped to the current exhibitor's session. Creation
 * passes the bound form straight to the service. Deletion first confirms that the caller owns the
 * record. Listing forces the exhibitor filter before paging, then maps each returned entity to a
 * view object and wraps the list back into a page object, so the paging figures come from the
 * query while the rows are the converted views.
 */
package com.melritra.exhibitor.controller.exhibits;

import com.github.pagehelper.PageInfo;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibits.SmebTwexhibitRecordService;
import com.melritra.exhibitor.vo.exhibits.TwexhibitRecordVO;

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

@Api(tags = "台湾展品报关备案")
@RestController
public class SmebTwexhibitRecordController extends BaseController {

    @Autowired
    private SmebTwexhibitRecordService twexhibitRecordService;

    @PostMapping
    @ApiOperation(value = "新增台湾展品报关备案", httpMethod = "POST", notes = "新增台湾展品报关备案")
    public R save(@ModelAttribute SmebTwexhibitRecord twexhibitRecord) {
        twexhibitRecordService.create(twexhibitRecord);
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "删除台湾展品报关备案", httpMethod = "GET", notes = "删除台湾展品报关备案")
    public R deleteById(@ApiParam("id") Integer id) {
        // Ownership check: this loads every record for the session's unique id and refuses the
        // delete unless one has this id. For example, id 7 with owned ids 3 and 5 returns fail and
        // nothing is removed.
        if (twexhibitRecordService.listByUniqueId(getSession().getUniqueId()).stream().noneMatch(record -> Objects.equals(record.getId(), id))) {
            return R.fail();
        }
        twexhibitRecordService.remove(id);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "台湾展品报关备案列表-分页", httpMethod = "POST", notes = "台湾展品报关备案列表-分页")
    public R<PageInfo> twexhibitRecordList(@ModelAttribute SmebTwexhibitRecord twexhibitRecord) {
        // The exhibitor filter is overwritten from the session, so a value sent in the form cannot
        // widen the query to another exhibitor.
        twexhibitRecord.setExhibitorUniqueId(SessionUtil.getCurrentSession().getUniqueId());
        PageInfo<SmebTwexhibitRecord> page = twexhibitRecordService.page(twexhibitRecord);
        List<TwexhibitRecordVO> vos = new ArrayList<>();
        for (SmebTwexhibitRecord record : page.getList()) {
            TwexhibitRecordVO vo = new TwexhibitRecordVO();
            vo.conversion(record);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return R.ok(pageInfo);
    }
}
