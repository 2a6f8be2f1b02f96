/*
 * Serves the paged catalogue of bookable service items for the logged-in exhibitor. The request's
 * filter object is filled in from the session: the exhibitor's unique id, the enabled flag and, if
 * the caller gave none, the service-kind ids their roles and booth type allow. The filter is then
 * passed to the list service for one page. Each returned entity is turned into a ServiceListVO,
 * and its dated price rows are loaded one query per item through installSLPriceVO. PageInfoUtil
 * rebuilds a PageInfo that keeps the original paging data but holds the VOs.
 */
package com.melritra.exhibitor.controller.reservation;

import com.github.pagehelper.PageInfo;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.reservation.SmebServiceKindService;
import com.melritra.exhibitor.service.reservation.SmebServiceListPriceService;
import com.melritra.exhibitor.service.reservation.SmebServiceListService;
import com.melritra.exhibitor.vo.reservation.ServiceListPriceVO;
import com.melritra.exhibitor.vo.reservation.ServiceListVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "服务预订列表")
@RestController
public class SmebServiceListController extends BaseController {

    @Resource
    private SmebServiceListService smebServiceListService;

    @Resource
    private SmebServiceListPriceService smebServiceListPriceService;

    @Resource
    private SmebServiceKindService smebServiceKindService;

    /**
     * 分页集合
     *
     * @param smebServiceList
     * @return
     */
    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public R<PageInfo<ServiceListVO>> serviceListList(@ModelAttribute SmebServiceList smebServiceList) {

        UserSession userSession = getSession();
        String uniqueId = userSession.getUniqueId();
        // Default kind filter: when the client sends no kind ids, the kinds come from
        // SmebServiceKindService.serviceKindAllByRole, using the session's role ids and booth
        // type. This is the same lookup the kind controller exposes. Kind ids the client does send
        // are used as given.
        if (ArrayUtil.isEmpty(smebServiceList.getServiceKindIds())) {

            SmebServiceKind smebServiceKind = new SmebServiceKind();
            List<Integer> roleIds = userSession.getRoleIds();
            smebServiceKind.setRoleIds(roleIds);
            smebServiceKind.setBoothType(String.valueOf(userSession.getBoothType()));
            List<SmebServiceKind> list = smebServiceKindService
                    .serviceKindAllByRole(smebServiceKind);
            List<Integer> kindIds = list.stream()
                    .map(SmebServiceKind::getId).collect(Collectors.toList());
            // If the role lookup finds no kinds, the filter gets null, not an empty list.
            smebServiceList.setServiceKindIds(kindIds.isEmpty() ? null : kindIds);
        }
        // These are set after any client-bound values, so the session id and the ENABLE flag
        // always replace whatever the request carried for those fields.
        smebServiceList.setUniqueId(uniqueId);
        smebServiceList.setEnable(ExhibitorConstant.ENABLE);
        PageInfo<SmebServiceList> page = smebServiceListService.findItemByPage(smebServiceList);
        List<ServiceListVO> vos = new ArrayList<>();
        for (SmebServiceList info : page.getList()) {

            ServiceListVO vo = new ServiceListVO();
            vo.conversion(info);

            // Each item on the page costs one more price query, so a page of 20 items makes 20
            // calls to listBySLId.
            List<ServiceListPriceVO> serviceListPriceVOS = installSLPriceVO(info);
            vo.setPriceList(serviceListPriceVOS);
            // innerPrice is always reported as 0 here, whatever conversion copied from the entity.
            vo.setInnerPrice(0);
            vos.add(vo);
        }
        // Total, page number and page size come from the entity page; only the list contents are
        // swapped for the VOs.
        PageInfo<ServiceListVO> pageInfo = PageInfoUtil.conversion(page, new PageInfo<>(), vos);
        return R.ok(pageInfo);

    }

    //查询项目的时间价格
    private List<ServiceListPriceVO> installSLPriceVO(SmebServiceList info) {

        // Builds one VO per price period of the item. Start and end times are formatted with
        // DateUtil.toDateShort. Lease and original prices are copied unchanged, with no unit
        // conversion. An item with no price rows gives an empty list, not null.
        List<ServiceListPriceVO> serviceListPriceVOs = new ArrayList<>();
        List<SmebServiceListPrice> smebServiceListPrices = smebServiceListPriceService
                .listBySLId(info.getId());
        for (SmebServiceListPrice smebServiceListPrice : smebServiceListPrices) {
            ServiceListPriceVO serviceListPriceVO = new ServiceListPriceVO();
            serviceListPriceVO.setStartTime(DateUtil.toDateShort(smebServiceListPrice.getStartTime()));
            serviceListPriceVO.setEndTime(DateUtil.toDateShort(smebServiceListPrice.getEndTime()));
            serviceListPriceVO.setLeasePrice(smebServiceListPrice.getLeasePrice());
            serviceListPriceVO.setOriginalPrice(smebServiceListPrice.getOriginalPrice());
            serviceListPriceVOs.add(serviceListPriceVO);
        }
        return serviceListPriceVOs;
    }
}
