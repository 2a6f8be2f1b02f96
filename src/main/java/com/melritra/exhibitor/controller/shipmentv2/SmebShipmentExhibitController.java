/*
 * Provides HTTP endpoints for exhibit records in a shipment flow: import from an uploaded file,
 * add, edit, review, cancel a review, list, view and delete. Most handlers bind a
 * SmebShipmentExhibit from the request body and pass it to SmebShipmentExhibitService. The review
 * handlers first compute volumes and run the record through ShipmentHelper.transport and/or
 * reviewTransport, then save it. The plain add and update endpoints stamp the owner's uniqueId
 * from the session and delegate to their ByUniqueId variants, which keep whatever uniqueId the
 * body carries. Results are wrapped in R, usually after conversion to ShipmentExhibitVO.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.helper.ShipmentHelper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "承运承建-展品管理")
public class SmebShipmentExhibitController extends BaseController {

    @Resource
    private SmebShipmentExhibitService shipmentExhibitorService;

    @Resource
    private ShipmentHelper shipmentHelper;

    /**
     * 展商导入展品
     */
    @PostMapping
    @ApiOperation(value = "新增展品", httpMethod = "POST", notes = "新增展品")
    public R<List<String>> upload(@RequestParam MultipartFile file) throws Exception {
        // The service returns the messages for rows it rejected, so an empty or null list means
        // the whole file went through.
        List<String> errors = shipmentExhibitorService.uploadExhibit(file);
        // With no errors the reply is a success carrying the list. With any error it is a failure
        // with code "501" that carries every message, so the caller can show them all.
        if (CollectionUtils.isEmpty(errors)) {
            return R.ok(errors);
        } else {
            return R.fail("501", errors);
        }
    }

    /**
     * 新增展品-展商
     */
    @PostMapping
    @ApiOperation(value = "新增展品", httpMethod = "POST", notes = "新增展品")
    public R<ShipmentExhibitVO> addExhibit(@RequestBody SmebShipmentExhibit exhibit) {
        // Replaces any uniqueId sent in the body with the session's, so the new exhibit is filed
        // under the logged-in caller before delegating.
        exhibit.setUniqueId(this.getSession().getUniqueId());
        return addExhibitByUniqueId(exhibit);
    }

    /**
     * 新增展品
     */
    @PostMapping
    @ApiOperation(value = "新增展品", httpMethod = "POST", notes = "新增展品")
    public R<ShipmentExhibitVO> addExhibitByUniqueId(@RequestBody SmebShipmentExhibit exhibit) {
        // saveExhibit builds the returned VO itself, whereas the review handlers below convert the
        // saved entity here.
        ShipmentExhibitVO vo = shipmentExhibitorService.saveExhibit(exhibit);
        return R.ok(vo);
    }

    /**
     * 现场——复核新增展品
     */
    @PostMapping
    @ApiOperation(value = "现场新增展品-现场复核页面调用(declareType:2)", httpMethod = "POST", notes = "现场新增展品")
    public R<ShipmentExhibitVO> addReviewExhibit(@RequestBody SmebShipmentExhibit exhibit) {
        // 新增展品 & 复核展品
        exhibit.setCreateTime(new Date());
        exhibit.setReview(true);

        // Volume is the plain product of the declared dimensions, e.g. 120 × 80 × 100 = 960000. A
        // null dimension throws NullPointerException on unboxing, and a product above
        // Integer.MAX_VALUE wraps without error.
        Integer volume = exhibit.getLen() * exhibit.getWidth() * exhibit.getHeight();
        exhibit.setVolume(volume);

        // The reviewed volume is computed the same way from the review dimensions, which must also
        // be non-null.
        Integer reviewVolume = exhibit.getReviewLen() * exhibit.getReviewWidth() * exhibit.getReviewHeight();
        exhibit.setReviewVolume(reviewVolume);

        // Both volumes are set before the helper calls, and both calls run before save, so
        // whatever the helpers set on the exhibit is persisted and returned.
        shipmentHelper.transport(exhibit);
        shipmentHelper.reviewTransport(exhibit);
        shipmentExhibitorService.save(exhibit);

        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return R.ok(vo);
    }


    /**
     * 修改展品
     */
    @PostMapping
    @ApiOperation(value = "修改展品", httpMethod = "POST", notes = "修改展品")
    public R<ShipmentExhibitVO> updateExhibit(@RequestBody SmebShipmentExhibit exhibit) {
        // As in addExhibit, the body's uniqueId is replaced with the session's before delegating.
        exhibit.setUniqueId(this.getSession().getUniqueId());
        return updateExhibitByUniqueId(exhibit);
    }

    /**
     * 修改展品
     */
    @PostMapping
    @ApiOperation(value = "修改展品", httpMethod = "POST", notes = "修改展品")
    public R<ShipmentExhibitVO> updateExhibitByUniqueId(@RequestBody SmebShipmentExhibit exhibit) {
        ShipmentExhibitVO vo = shipmentExhibitorService.updateExhibitByUniqueId(exhibit);
        return R.ok(vo);
    }

    /**
     * 取消复核展品
     */
    @PostMapping
    @ApiOperation(value = "取消复核展品", httpMethod = "POST", notes = "取消复核展品")
    public R<ShipmentExhibitVO> cencelReviewExhibit(@PathVariable("id") Integer id) {
        // Loads the stored record by path id, then blanks every review figure and clears both
        // review flags, returning the exhibit to its unreviewed state.
        SmebShipmentExhibit exhibit = shipmentExhibitorService.selectByPrimaryKey(id);
        exhibit.setReview(false);
        exhibit.setReviewLen(null);
        exhibit.setReviewWidth(null);
        exhibit.setReviewHeight(null);
        exhibit.setReviewWeight(null);
        exhibit.setReviewWeightBilling(false);

        exhibit.setReviewOverrunAmount(null);
        exhibit.setReviewOverweightAmount(null);
        exhibit.setReviewPackageAmount(null);
        exhibit.setReviewTransportAmount(null);

        exhibit.setReviewPackageType(null);
        exhibit.setReviewPackageVolume(null);
        exhibit.setReviewStorageDays(null);
        exhibit.setReviewVolume(null);

        shipmentExhibitorService.updateAll(exhibit);

        // The VO is built from the in-memory record after the write, not reloaded from storage.
        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return R.ok(vo);
    }

    /**
     * 复核展品
     */
    @PostMapping
    @ApiOperation(value = "复核展品", httpMethod = "POST", notes = "复核展品")
    public R<ShipmentExhibitVO> reviewExhibit(@RequestBody SmebShipmentExhibit exhibit) {
        // Review volume is always recomputed here from the review dimensions, e.g. 50 × 40 × 30 =
        // 60000, so any volume the client sent is replaced.
        Integer reviewVolume = exhibit.getReviewLen() * exhibit.getReviewWidth() * exhibit.getReviewHeight();
        exhibit.setReviewVolume(reviewVolume);
        exhibit.setReview(true);

        // Copies the stored creation time onto the incoming record before reviewTransport and
        // update run, so both see the original value instead of what the request carried. The id
        // must match a stored exhibit for this lookup to yield a record.
        SmebShipmentExhibit exhibitDb = shipmentExhibitorService.selectByPrimaryKey(exhibit.getId());
        exhibit.setCreateTime(exhibitDb.getCreateTime());

        shipmentHelper.reviewTransport(exhibit);

        shipmentExhibitorService.update(exhibit);

        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return R.ok(vo);
    }

    /**
     * 复核展品 - 批量
     */
    @PostMapping
    @ApiOperation(value = "复核展品-批量", httpMethod = "POST", notes = "复核展品-批量")
    public R batchReviewExhibit(@RequestBody List<SmebShipmentExhibit> exhibits) {
        // Each item takes the full single-item review path and its result is discarded. An
        // exception stops the loop, and items before it have already been updated.
        for (SmebShipmentExhibit exhibit : exhibits) {
            reviewExhibit(exhibit);
        }

        return R.ok();
    }

    /**
     * 展品集合
     */
    @GetMapping
    @ApiOperation(value = "查询展品集合", httpMethod = "GET", notes = "查询展品集合-展商")
    public R<List<SmebShipmentExhibit>> findList() {
        // Lists only the exhibits of the session's uniqueId.
        List<SmebShipmentExhibit> exhibitList = shipmentExhibitorService.preListByUniqueId(this.getSession().getUniqueId());
        return R.ok(exhibitList);
    }

    /**
     * 展品集合 - 承运商
     */
    @GetMapping
    @ApiOperation(value = "查询展品集合", httpMethod = "GET", notes = "查询展品集合-承运商")
    public R<List<SmebShipmentExhibit>> findListByUniqueId(@PathVariable("uniqueId") String uniqueId, Integer declareType) {
        // declareType binds as an optional query parameter and is passed through as given,
        // possibly null.
        List<SmebShipmentExhibit> exhibitList = shipmentExhibitorService.listByUniqueIdAndDeclareType(uniqueId, declareType);
        return R.ok(exhibitList);
    }

    /**
     * 查看展品
     */
    @GetMapping
    @ApiOperation(value = "查看展品", httpMethod = "GET", notes = "查看展品")
    public R<ShipmentExhibitVO> findById(@PathVariable("id") Integer id) {
        SmebShipmentExhibit exhibit = shipmentExhibitorService.selectByPrimaryKey(id);

        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return R.ok(vo);
    }


    /**
     * 删除展品
     */
    @GetMapping
    @ApiOperation(value = "删除展品", httpMethod = "GET", notes = "删除展品")
    public R<ShipmentExhibitVO> delete(@PathVariable("id") Integer id) {
        // Deletes by id alone, while batchDelete below also hands the session uniqueId to the
        // service.
        shipmentExhibitorService.delete(id);
        return R.ok();
    }

    /**
     * 批量删除展品
     */
    @PostMapping
    @ApiOperation(value = "批量删除展品", httpMethod = "POST", notes = "批量删除展品")
    public R<ShipmentExhibitVO> batchDelete(@RequestBody List<Integer> ids) {
        shipmentExhibitorService.batchDelete(ids, this.getSession().getUniqueId());
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "查看已复核待生成服务单的展品", httpMethod = "GET", notes = "查看已复核待生成服务单的展品")
    public R<List<ShipmentExhibitVO>> findPreOrderExhibit(@PathVariable("uniqueId") String uniqueId) {
        // The true argument asks the service for the reviewed set this endpoint describes. Each
        // exhibit is then converted to a VO in list order.
        List<SmebShipmentExhibit> exhibits = shipmentExhibitorService.listReviewByUniqueId(uniqueId, true);
        List<ShipmentExhibitVO> exhibitVos = new ArrayList<>();
        for (SmebShipmentExhibit exhibitor : exhibits) {
            ShipmentExhibitVO vo = new ShipmentExhibitVO();
            vo.conversion(exhibitor);
            exhibitVos.add(vo);
        }
        return R.ok(exhibitVos);
    }
}
