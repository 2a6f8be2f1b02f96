/*
 * Lets an exhibitor submit, delete and page through blue-plate vehicle records, and ties each
 * operation to the unique id taken from the current session. Submission stamps the owner and an
 * initial approval status before the service stores the record. Deletion first checks that the id
 * is among the caller's own records. The listing turns each page entry into a view object with
 * short date strings and, when a temporary number is present, the QR url of the matching temporary
 * record.
 */
package com.melritra.exhibitor.controller.car;

import com.github.pagehelper.PageInfo;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.car.SmebBlueTemporaryService;
import com.melritra.exhibitor.service.car.SmebBluecarInfoService;
import com.melritra.exhibitor.vo.car.BluecarInfoVO;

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

@Api(tags = "蓝牌车申报")
@RestController
public class SmebBluecarInfoController extends BaseController {

    @Autowired
    private SmebBluecarInfoService bluecarInfoService;
    @Autowired
    private SmebBlueTemporaryService smebBlueTemporaryService;

    @PostMapping
    @ApiOperation(value = "提交蓝牌车信息", notes = "提交蓝牌车信息")
    public R createBluecarInfo(@ModelAttribute SmebBluecarInfo bluecarInfo) {
        // The owner comes from the session and overwrites any exhibitorUniqueId bound from request
        // parameters, so a record is always filed under the caller.
        bluecarInfo.setExhibitorUniqueId(getSession().getUniqueId());
        // New submissions start in STATUS_NO whatever approveStatus the request carried.
        bluecarInfo.setApproveStatus(ExhibitorConstant.STATUS_NO);
        bluecarInfoService.create(bluecarInfo);
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "删除蓝牌车信息", notes = "删除蓝牌车信息")
    public R deleteBluecarInfo(@ApiParam("id") Integer id) {
        // Loads all of the caller's records and fails unless one has this id, so an id that
        // belongs to another exhibitor or to no record returns R.fail() and nothing is removed.
        if (bluecarInfoService.listByUniqueId(getSession().getUniqueId()).stream().noneMatch(info -> Objects.equals(info.getId(), id))) {
            return R.fail();
        }
        bluecarInfoService.removeById(id);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "蓝牌车信息列表-分页", notes = "蓝牌车信息列表-分页")
    public R<PageInfo> bluecarInfoList(@ModelAttribute SmebBluecarInfo bluecarInfo) {
        // Forces the filter's owner to the session id, replacing any value bound from the request.
        bluecarInfo.setExhibitorUniqueId(getSession().getUniqueId());
        PageInfo<SmebBluecarInfo> page = bluecarInfoService.page(bluecarInfo);
        List<BluecarInfoVO> vos = new ArrayList<>();
        // Each entity yields exactly one VO, appended in page order, so vos lines up with
        // page.getList().
        for (SmebBluecarInfo info : page.getList()) {
            BluecarInfoVO vo = new BluecarInfoVO();
            vo.conversion(info);
            vo.setEffectiveStartTime(DateUtil.toDateShort(info.getEffectiveStartTime()));
            vo.setEffectiveEndTime(DateUtil.toDateShort(info.getEffectiveEndTime()));
            // The permit lookup runs only for non-blank temporary numbers, and when no temporary
            // record matches, trafficPermitUrl is left as conversion set it.
            if (StringUtil.isNotBlank(info.getTemporaryNo())) {
                SmebBlueTemporary smebBlueTemporary = smebBlueTemporaryService.fingByTrafficNo(info.getTemporaryNo());
                if (smebBlueTemporary != null) {
                    vo.setTrafficPermitUrl(smebBlueTemporary.getQrUrl());
                }
            }
            vos.add(vo);
        }
        // Builds the returned page from the original page and vos, so the response carries view
        // objects instead of entities.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return R.ok(pageInfo);
    }
}
