/*
 * Proxies exhibitor invitation statistics from an external ranking service whose endpoints come
 * from the rank.* properties. Each method calls HttpUtil.HttpConnect and parses a fastjson2
 * envelope whose payload sits under "data", then maps it onto local VOs. findVisitPage posts a
 * search for visitors invited by the session account. It rebuilds a PageHelper PageInfo from the
 * remote page fields current, size, pages and total.
 */
package com.melritra.exhibitor.controller.exhibitors;

import com.alibaba.fastjson2.JSONArray;
import com.github.pagehelper.PageInfo;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.common.utils.HttpUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.dto.exhibitor.PreRegistrationDTO;
import com.melritra.exhibitor.vo.basic.ExhibitorInviteVO;
import com.melritra.exhibitor.vo.exhibitors.PreRegistrationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展商扩邀管理
 */
@RestController
@Api(tags = "展商扩邀接口")
public class SmebExhibitorInviteController extends BaseController {

    /**
     * These three base URLs are injected from configuration, so changing the remote service needs
     * no code change.
     */
    @Value("${rank.topListUrl}")
    private String topListUrl;
    @Value("${rank.myRankUrl}")
    private String myRankUrl;
    @Value("${rank.visitUrl}")
    private String visitUrl;

    @GetMapping
    @ApiOperation(value = "展商扩邀排行", notes = "展商扩邀排行")
    public R<List<ExhibitorInviteVO>> findRank() {
        String result = HttpUtil.HttpConnect(topListUrl);
        com.alibaba.fastjson2.JSONObject json = com.alibaba.fastjson2.JSON.parseObject(result);
        // The remote reply must hold a "data" array; each element is bound to ExhibitorInviteVO by
        // matching field names.
        JSONArray array = json.getJSONArray("data");
        List<ExhibitorInviteVO> list = com.alibaba.fastjson2.JSON.parseArray(array.toJSONString(), ExhibitorInviteVO.class);
        return R.ok(list);
    }

    @GetMapping
    @ApiOperation(value = "展商排名", notes = "展商排名")
    public R<ExhibitorInviteVO> findMyRank() {
        String uniqueId = SessionUtil.getCurrentSession().getUniqueId();
        // The session uniqueId is appended as a path segment, so a base ending in "/rank" with
        // uniqueId "U1" requests "/rank/U1".
        String result = HttpUtil.HttpConnect(myRankUrl + "/" + uniqueId);
        ExhibitorInviteVO vo = com.alibaba.fastjson2.JSON.parseObject(result).getObject("data", ExhibitorInviteVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "展商邀请观众-分页", notes = "展商邀请观众-分页")
    public R<PageInfo<PreRegistrationVO>> findVisitPage(SmebExhibitorInfo smebExhibitorInfo) {
        com.alibaba.fastjson2.JSONObject json = new com.alibaba.fastjson2.JSONObject();
        String uniqueId = getSession().getUniqueId();
        // The session uniqueId is sent as the inviter number, so only visitors invited by this
        // account are returned. The paging and search fields come from the bound request object.
        json.put("exhibitorInviteNo", uniqueId);
        json.put("searchKey", smebExhibitorInfo.getSearchKey());
        json.put("numbers", ExhibitorConstant.NUMBER);
        json.put("pageNum", smebExhibitorInfo.getPageNum());
        json.put("pageSize", smebExhibitorInfo.getPageSize());
        String result = HttpUtil.HttpConnect(visitUrl, json.toString(), HttpUtil.HttpMethodEnum.POST);
        com.alibaba.fastjson2.JSONObject objectTotal = com.alibaba.fastjson2.JSON.parseObject(result);
        // The payload is nested as data, then records. Each level is turned back into text and
        // parsed again before binding to PreRegistrationDTO.
        String data = objectTotal.get("data").toString();
        com.alibaba.fastjson2.JSONObject objectResult = com.alibaba.fastjson2.JSON.parseObject(data);
        String records = objectResult.get("records").toString();
        JSONArray recordArray = JSONArray.parseArray(records);
        List<PreRegistrationDTO> list = com.alibaba.fastjson2.JSON.parseArray(recordArray.toJSONString(), PreRegistrationDTO.class);
        // An empty records list returns R.ok with no page at all, not an empty page.
        if (CollectionUtils.isEmpty(list)) {
            return R.ok();
        }
        List<PreRegistrationVO> vos = new ArrayList<>();
        for (PreRegistrationDTO info : list) {
            PreRegistrationVO vo = new PreRegistrationVO();
            BeanUtils.copyProperties(info, vo);
            vos.add(vo);
        }
        // The page is built over the DTO list, then its counters are overwritten from the remote
        // reply. Ten records on remote page 2 give pageNum 2, size 10, startRow 0 and endRow 9.
        PageInfo<PreRegistrationDTO> page = new PageInfo(list);
        String pageNum = objectResult.get("current").toString();
        page.setPageNum(Integer.parseInt(pageNum));
        String size = objectResult.get("size").toString();
        page.setPageSize(Integer.parseInt(size));
        String pages = objectResult.get("pages").toString();
        page.setPages(Integer.parseInt(pages));
        page.setSize(list.size());
        page.setStartRow(0);
        page.setEndRow(!CollectionUtils.isEmpty(list) ? list.size() - 1 : 0);
        String total = objectResult.get("total").toString();
        page.setTotal(Integer.parseInt(total));
        // PageInfoUtil.conversion receives the filled DTO page, a fresh PageInfo and the VO list,
        // and its result is what the client receives.
        PageInfo<PreRegistrationVO> pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return R.ok(pageInfo);
    }


}
