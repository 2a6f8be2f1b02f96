/*
 * Maintains the exhibitor's small-exhibit express entries: a save that replaces them from a JSON
 * array, a delete limited to the exhibitor's own entries, and a list mapped to
 * SmallExhibitorExpressVO. save first deletes every entry under the session's unique id and then
 * creates one record per array element. Each call is therefore a full replacement, not an append.
 */
package com.melritra.exhibitor.controller.exhibits;

import com.alibaba.fastjson2.JSONArray;
import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.exhibits.SmebSmallExhibitorExpressService;
import com.melritra.exhibitor.vo.exhibits.SmallExhibitorExpressVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "小件展品快递")
@RestController
public class SmebSmallExhibitorExpressController extends BaseController {
    @Autowired
    private SmebSmallExhibitorExpressService smallExhibitorExpressService;

    @PostMapping
    @ApiOperation(value = "新增小件展品快递", httpMethod = "POST", notes = "新增小件展品快递")
    public R save(String jsonStr) {
        smallExhibitorExpressService.deleteByUniqueId(getSession().getUniqueId());
        // jsonStr must be a JSON array whose elements map onto SmebSmallExhibitorExpress. The
        // deletion above has already run by the time the array is parsed.
        List<SmebSmallExhibitorExpress> list = JSONArray.parseArray(jsonStr, SmebSmallExhibitorExpress.class);
        for (SmebSmallExhibitorExpress smebSmallExhibitorExpress : list) {
            supplementBasic(smebSmallExhibitorExpress);
            smallExhibitorExpressService.create(smebSmallExhibitorExpress);
        }
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "删除小件展品快递", httpMethod = "GET", notes = "删除小件展品快递")
    public R deleteById(@ApiParam("id") Integer id) {
        // Removes the id only if it is among the session exhibitor's entries. An unknown, foreign
        // or null id is ignored without error, and the call still returns R.ok().
        List<SmebSmallExhibitorExpress> owned = smallExhibitorExpressService.findByExhibitorUniqueId(getSession().getUniqueId());
        if (!CollectionUtils.isEmpty(owned)) {
            for (SmebSmallExhibitorExpress express : owned) {
                if (id != null && id.equals(express.getId())) {
                    smallExhibitorExpressService.remove(id);
                    break;
                }
            }
        }
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "小件展品快递列表", httpMethod = "GET", notes = "小件展品快递列表")
    public R<List<SmallExhibitorExpressVO>> smallExhibitorExpressAll() {
        // Reads the session through SessionUtil rather than getSession(). An empty or null result
        // returns R.ok() with no data instead of an empty list.
        List<SmebSmallExhibitorExpress> list = smallExhibitorExpressService.findByExhibitorUniqueId(SessionUtil.getCurrentSession().getUniqueId());
        if (CollectionUtils.isEmpty(list)) {
            return R.ok();
        }

        List<SmallExhibitorExpressVO> vos = new ArrayList<>();
        for (SmebSmallExhibitorExpress exhibitorExpress : list) {
            SmallExhibitorExpressVO vo = new SmallExhibitorExpressVO();
            vo.conversion(exhibitorExpress);
            vos.add(vo);
        }
        return R.ok(vos);
    }
}
