/*
 * Manages stored shipment exhibit rows through the generated mapper and its Example criteria, and
 * imports new rows from an uploaded spreadsheet. Methods that add, change or remove an exhibit
 * first compute its volume and ask ShipmentHelper.transport to fill in the transport fields. After
 * the write they call ShipmentHelper.reCalculateShipmentBase for the exhibit's uniqueId, so the
 * totals derived for that uniqueId follow the new set of rows. Billing methods attach an order
 * number, and in some cases an overrun discount order number, to selected rows. chargeback clears
 * both by order number.
 */
package com.melritra.exhibitor.service.v2shipment.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibit;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitExample;
import com.melritra.exhibitor.common.constant.ShipmentConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.enums.PackageTypeEum;
import com.melritra.exhibitor.common.enums.TransportTypeEnum;
import org.example.common.util.ValidateUtil;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentExhibitMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentExhibitImportExcelDTO;
import com.melritra.exhibitor.helper.ShipmentHelper;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.example.common.exception.ServiceException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SmebShipmentExhibitServiceImpl implements SmebShipmentExhibitService {

    private static final Logger log = LoggerFactory.getLogger(SmebShipmentExhibitServiceImpl.class);

    /**
     * Generated mapper used for every read and write in this class. The Example objects passed to
     * it decide the WHERE clause.
     */
    private final SmebShipmentExhibitMapper shipmentExhibitMapper;

    /**
     * Fills in transport fields before a row is saved, and recomputes the shipment base for a
     * uniqueId after rows change.
     */
    private final ShipmentHelper shipmentHelper;

    @Override
    public boolean save(SmebShipmentExhibit exhibit) {
        exhibit.setCreateTime(new Date());
        exhibit.setLastUpdateTime(new Date());
        int rows = this.shipmentExhibitMapper.insertSelective(exhibit);
        return rows > 0;
    }

    @Override
    public void batchSave(List<SmebShipmentExhibit> exhibits) {
        // Inserts one row at a time through save, so every exhibit gets its own timestamps.
        exhibits.forEach(this::save);
    }

    @Override
    public void deleteByUniqueId(String uniqueId) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        example.or().andUniqueIdEqualTo(uniqueId);
        this.shipmentExhibitMapper.deleteByExample(example);
    }

    @Override
    public void update(SmebShipmentExhibit exhibit) {
        exhibit.setLastUpdateTime(new Date());
        this.shipmentExhibitMapper.updateByPrimaryKeySelective(exhibit);
    }

    @Override
    public SmebShipmentExhibit selectByPrimaryKey(Integer id) {
        return this.shipmentExhibitMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmebShipmentExhibit> listReviewByUniqueId(String uniqueId, boolean review) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        example.or().andUniqueIdEqualTo(uniqueId).andReviewEqualTo(review).andOrderNoIsNull();
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentExhibit> preListByUniqueId(String uniqueId) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        example.createCriteria().andUniqueIdEqualTo(uniqueId).andDeclareTypeEqualTo(ShipmentConstant.DECLARE_TYPE_PRE);
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Override
    public Integer countByUniqueIdAndDeclareType(String uniqueId, Integer declareType) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        SmebShipmentExhibitExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        if (declareType != null) {
            criteria.andDeclareTypeEqualTo(declareType);
        }
        return this.shipmentExhibitMapper.countByExample(example);
    }

    @Override
    public List<SmebShipmentExhibit> listReviewOverrunByUniqueId(String uniqueId) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        SmebShipmentExhibitExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId).andReviewEqualTo(true).andReviewOverrunAmountGreaterThan(0);
        SmebShipmentExhibitExample.Criteria criteria2 = example.createCriteria();
        criteria2.andUniqueIdEqualTo(uniqueId).andReviewEqualTo(true).andReviewOverweightAmountGreaterThan(0);
        example.or(criteria2);
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Override
    public void batchUpdateOrderNo(List<SmebShipmentExhibit> exhibits, boolean overrunDiscount, String orderNo) {
        if (CollectionUtils.isEmpty(exhibits)) {
            return;
        }
        SmebShipmentExhibit exhibit = new SmebShipmentExhibit();
        exhibit.setLastUpdateTime(new Date());
        exhibit.setOrderNo(orderNo);
        if (overrunDiscount) {
            exhibit.setOverrunDiscountOrderNo(orderNo);
        }
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        SmebShipmentExhibitExample.Criteria criteria = example.or();
        criteria.andIdIn(exhibits.stream().map(SmebShipmentExhibit::getId).collect(Collectors.toList()));
        this.shipmentExhibitMapper.updateByExampleSelective(exhibit, example);
    }

    @Override
    public void batchUpdateHistoryOrder(List<SmebShipmentExhibit> reviewExhibits, boolean historyOverrunDiscountAmount, String orderNo) {
        // Does nothing unless the list is non-empty and the flag is set. Only
        // overrunDiscountOrderNo and the update time are written; orderNo is left unchanged.
        if (CollectionUtils.isEmpty(reviewExhibits) || !historyOverrunDiscountAmount) {
            return;
        }
        SmebShipmentExhibit exhibit = new SmebShipmentExhibit();
        exhibit.setLastUpdateTime(new Date());
        exhibit.setOverrunDiscountOrderNo(orderNo);
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        SmebShipmentExhibitExample.Criteria criteria = example.or();
        criteria.andIdIn(reviewExhibits.stream().map(SmebShipmentExhibit::getId).collect(Collectors.toList()));
        this.shipmentExhibitMapper.updateByExampleSelective(exhibit, example);
    }

    @Override
    public void updateAll(SmebShipmentExhibit exhibit) {
        exhibit.setLastUpdateTime(new Date());
        this.shipmentExhibitMapper.updateByPrimaryKey(exhibit);
    }

    @Override
    public void chargeback(String orderNo) {
        this.shipmentExhibitMapper.emptyOrderNo(orderNo);
        this.shipmentExhibitMapper.emptyOverrunDiscountOrderNo(orderNo);
    }

    @Override
    public List<SmebShipmentExhibit> totalReviewExhibit(Integer number, SmebShipmentExhibit exhibit) {
        return this.shipmentExhibitMapper.totalReviewByNumber(number, exhibit);
    }

    @Override
    public List<SmebShipmentExhibit> totalExhibit(Integer number, SmebShipmentExhibit exhibit) {
        return this.shipmentExhibitMapper.totalByNumber(number, exhibit);
    }

    @Override
    public void batchDelete(List<Integer> ids, String uniqueId) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        // The uniqueId condition limits the delete to ids that belong to this uniqueId. Ids from
        // another uniqueId are not removed.
        example.or().andIdIn(ids).andUniqueIdEqualTo(uniqueId);
        this.shipmentExhibitMapper.deleteByExample(example);
        // Runs after the delete, so the recalculation sees the remaining rows only.
        this.shipmentHelper.reCalculateShipmentBase(uniqueId);
    }

    @Override
    public List<SmebShipmentExhibit> findByOrderNo(String orderNo) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        example.or().andOrderNoEqualTo(orderNo);
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean delete(Integer id) {
        SmebShipmentExhibit shipmentExhibit = this.shipmentExhibitMapper.selectByPrimaryKey(id);
        if (Objects.nonNull(shipmentExhibit)) {
            // Reviewed exhibits are refused with a ServiceException before anything is deleted.
            if (shipmentExhibit.getReview()) {
                throw new ServiceException("\u8be5\u5c55\u54c1\u5df2\u590d\u6838,\u4e0d\u80fd\u5220\u9664");
            }
        }
        int rows = this.shipmentExhibitMapper.deleteByPrimaryKey(id);
        // When no row exists for the id, no recalculation runs and the method returns false.
        if (Objects.nonNull(shipmentExhibit)) {
            String uniqueId = shipmentExhibit.getUniqueId();
            this.shipmentHelper.reCalculateShipmentBase(uniqueId);
        }
        return rows > 0;
    }

    @Override
    public PageInfo<SmebShipmentExhibit> page(SmebShipmentExhibit exhibit) {
        // PageHelper pages the next query run on this thread. selectByModel must therefore stay
        // the first query after startPage.
        PageHelper.startPage(exhibit.getPageNum(), exhibit.getPageSize());
        List<SmebShipmentExhibit> list = this.shipmentExhibitMapper.selectByModel(exhibit);
        return new PageInfo<>(list);
    }

    @Override
    public List<SmebShipmentExhibit> listByUniqueId(String uniqueId) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        example.or().andUniqueIdEqualTo(uniqueId);
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentExhibit> findByUniqueIdAndDeclareType(String uniqueId, Integer declareType) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        example.createCriteria().andUniqueIdEqualTo(uniqueId).andDeclareTypeEqualTo(declareType);
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentExhibit> findByOrderNoList(List<String> orderNoList) {
        // An empty or null list returns an empty list without running a query.
        if (CollectionUtils.isEmpty(orderNoList)) {
            return Collections.emptyList();
        }
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        example.or().andOrderNoIn(orderNoList);
        example.setOrderByClause("unique_id desc");
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Override
    public List<SmebShipmentExhibit> findByUniqueIdIn(List<String> uniqueIdList) {
        if (CollectionUtils.isEmpty(uniqueIdList)) {
            return Collections.emptyList();
        }
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        example.or().andUniqueIdIn(uniqueIdList);
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Override
    public void updateReviewExhibitOrderNoByIds(List<Integer> ids, boolean overrunDiscount, String orderNo) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        SmebShipmentExhibit exhibit = new SmebShipmentExhibit();
        exhibit.setLastUpdateTime(new Date());
        exhibit.setOrderNo(orderNo);
        if (overrunDiscount) {
            exhibit.setOverrunDiscountOrderNo(orderNo);
        }
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        SmebShipmentExhibitExample.Criteria criteria = example.or();
        criteria.andIdIn(ids);
        this.shipmentExhibitMapper.updateByExampleSelective(exhibit, example);
    }


    @Override
    public void updateOverExhibitOrderNoByIds(List<Integer> ids, boolean historyOverrunDiscountAmount, String orderNo) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        SmebShipmentExhibit exhibit = new SmebShipmentExhibit();
        exhibit.setLastUpdateTime(new Date());
        if (historyOverrunDiscountAmount) {
            exhibit.setOverrunDiscountOrderNo(orderNo);
        }
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        SmebShipmentExhibitExample.Criteria criteria = example.or();
        criteria.andIdIn(ids);
        this.shipmentExhibitMapper.updateByExampleSelective(exhibit, example);
    }

    @Override
    public List<SmebShipmentExhibit> findByUniqueIdInAndCreateTimeBetween(List<String> uniqueIdList, String startDate, String endDate) {
        if (CollectionUtils.isEmpty(uniqueIdList)) {
            return Collections.emptyList();
        }
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        SmebShipmentExhibitExample.Criteria criteria = example.createCriteria().andUniqueIdIn(uniqueIdList);
        if (StringUtils.isNotEmpty(startDate)) {
            criteria.andCreateTimeGreaterThanOrEqualTo(DateUtil.parseDate(startDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
        }
        if (StringUtils.isNotEmpty(endDate)) {
            criteria.andCreateTimeLessThanOrEqualTo(DateUtil.parseDate(endDate + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
        }
        example.setOrderByClause("unique_id desc");
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    @Transactional(
            rollbackFor = {Exception.class}
    )
    @Override
    public ShipmentExhibitVO saveExhibit(SmebShipmentExhibit exhibit) {
        exhibit.setCreateTime(new Date());
        exhibit.setLastUpdateTime(exhibit.getCreateTime());
        Integer volume = exhibit.getLen() * exhibit.getWidth() * exhibit.getHeight();
        exhibit.setVolume(volume);
        this.shipmentHelper.transport(exhibit);
        this.save(exhibit);
        this.shipmentHelper.reCalculateShipmentBase(exhibit.getUniqueId());
        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return vo;
    }

    @Transactional(
            rollbackFor = {Exception.class}
    )
    @Override
    public List<String> uploadExhibit(MultipartFile file) throws IOException {
        // The uniqueId comes from the current session, so every imported row belongs to the
        // caller's uniqueId.
        String uniqueId = SessionUtil.getCurrentSession().getUniqueId();
        List<SmebShipmentExhibit> exhibits = new ArrayList<>();
        // rows are only saved when no row has an error
        List<String> errors = new ArrayList<>();
        EasyExcel.read(file.getInputStream(), ShipmentExhibitImportExcelDTO.class, new ReadListener<ShipmentExhibitImportExcelDTO>() {
            // The failure is recorded instead of rethrown. The message uses the zero-based row
            // index plus one; for example, index 4 is reported as row 5.
            public void onException(Exception exception, AnalysisContext context) {
                SmebShipmentExhibitServiceImpl.log.error(exception.getMessage(), exception);
                errors.add("第" + (context.readRowHolder().getRowIndex() + 1) + "行数据格式错误");
            }

            public void invoke(ShipmentExhibitImportExcelDTO data, AnalysisContext context) {
                // Bean validation failures are reported together and skip the enum checks.
                // Otherwise each failed check appends its own text to the same message for this
                // row.
                List<String> errorList = ValidateUtil.validateBean(data);
                String errorMessage = "\u5e8f\u53f7\u4e3a" + data.getIndex() + "\u6570\u636e\u9519\u8bef\uff1a";
                if (!CollectionUtils.isEmpty(errorList)) {
                    errorMessage = errorMessage + String.join(",", errorList);
                    errors.add(errorMessage);
                } else {
                    PackageTypeEum packageTypeEum = PackageTypeEum.getByName(data.getPackageTypeName());
                    boolean isValid = true;
                    if (Objects.isNull(packageTypeEum)) {
                        errorMessage = errorMessage + "\u5305\u88c5\u7c7b\u578b\u9519\u8bef";
                        isValid = false;
                    }
                    TransportTypeEnum transportTypeEnum = TransportTypeEnum.getByName(data.getTransportName());
                    if (Objects.isNull(transportTypeEnum)) {
                        errorMessage = errorMessage + "\u8fd0\u8f93\u670d\u52a1\u9519\u8bef;";
                        isValid = false;
                    }
                    // These two checks apply only when the package type is HAS_WRAPPER. A null
                    // package type never matches here, because it has already been reported above.
                    if (PackageTypeEum.HAS_WRAPPER.equals(packageTypeEum) && Objects.isNull(data.getPackageVolume())) {
                        errorMessage = errorMessage + "\u5305\u88c5\u7c7b\u578b\u4e3a\u5305\u88c5\u65f6\uff0c\u7a7a\u7bb1\u4f53\u79ef\u4e0d\u80fd\u4e3a\u7a7a;";
                        isValid = false;
                    }
                    if (PackageTypeEum.HAS_WRAPPER.equals(packageTypeEum) && Objects.isNull(data.getStorageDays())) {
                        errorMessage = errorMessage + "\u5305\u88c5\u7c7b\u578b\u4e3a\u5305\u88c5\u65f6\uff0c\u7a7a\u7bb1\u671f\u4e0d\u80fd\u4e3a\u7a7a;";
                        isValid = false;
                    }
                    if (isValid) {
                        // The row is built by copying the matching properties of the DTO, then
                        // overriding type codes, uniqueId and weight.
                        SmebShipmentExhibit exhibit = CglibUtil.copy(data, SmebShipmentExhibit.class);
                        exhibit.setTransport(transportTypeEnum.getType());
                        exhibit.setPackageType(packageTypeEum.getType());
                        exhibit.setUniqueId(uniqueId);
                        // The weight is multiplied by 1000 and truncated to an integer. For
                        // example, 2.5 becomes 2500 and 1.2345 becomes 1234.
                        exhibit.setWeight(data.getWeight().multiply(BigDecimal.valueOf(1000)).intValue());
                        exhibit.setWeightBilling(false);
                        Integer volume = exhibit.getLen() * exhibit.getWidth() * exhibit.getHeight();
                        exhibit.setVolume(volume);
                        exhibit.setCreateTime(new Date());
                        exhibit.setLastUpdateTime(new Date());
                        // A missing package volume is stored as 0.
                        exhibit.setPackageVolume(Objects.nonNull(data.getPackageVolume()) ? data.getPackageVolume().doubleValue() : 0D);
                        SmebShipmentExhibitServiceImpl.this.shipmentHelper.transport(exhibit);
                        exhibits.add(exhibit);
                    } else {
                        errors.add(errorMessage);
                    }
                }
            }

            public void doAfterAllAnalysed(AnalysisContext context) {
            }
        }).headRowNumber(2).ignoreEmptyRow(true).doReadAll();
        // Saves only when the whole file produced no error, so a partly valid file stores nothing.
        if (CollectionUtils.isEmpty(errors)) {
            this.batchSave(exhibits);
        }
        // An empty list means every row was saved.
        return errors;
    }

    @Override
    public ShipmentExhibitVO updateExhibitByUniqueId(SmebShipmentExhibit exhibit) {
        Integer volume = exhibit.getLen() * exhibit.getWidth() * exhibit.getHeight();
        exhibit.setVolume(volume);
        SmebShipmentExhibit exhibitDb = this.shipmentExhibitMapper.selectByPrimaryKey(exhibit.getId());
        exhibit.setCreateTime(exhibitDb.getCreateTime());
        this.shipmentHelper.transport(exhibit);
        this.update(exhibit);
        this.shipmentHelper.reCalculateShipmentBase(exhibit.getUniqueId());
        ShipmentExhibitVO vo = new ShipmentExhibitVO();
        vo.conversion(exhibit);
        return vo;
    }

    @Override
    public List<SmebShipmentExhibit> listByUniqueIdAndDeclareType(String uniqueId, Integer declareType) {
        SmebShipmentExhibitExample example = new SmebShipmentExhibitExample();
        SmebShipmentExhibitExample.Criteria criteria = example.createCriteria().andUniqueIdEqualTo(uniqueId);
        if (Objects.nonNull(declareType)) {
            criteria.andDeclareTypeEqualTo(declareType);
        }
        return this.shipmentExhibitMapper.selectByExample(example);
    }

    public SmebShipmentExhibitServiceImpl(final SmebShipmentExhibitMapper shipmentExhibitMapper, final ShipmentHelper shipmentHelper) {
        this.shipmentExhibitMapper = shipmentExhibitMapper;
        this.shipmentHelper = shipmentHelper;
    }
}
