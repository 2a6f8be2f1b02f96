/*
 * Reads and writes an exhibitor's shipment base record keyed by unique id and returns it as a view
 * object. Reading creates and saves a record from the exhibitor's booth and company data when none
 * is stored yet. Updating falls back to inserting a new row when no row matches the unique id.
 */
package com.melritra.exhibitor.export;

import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentBaseService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseVO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.util.ObjectUtils;

@Service
public class SmebShipmentBaseExportImpl implements SmebShipmentBaseExport {

    @Resource
    private SmebShipmentBaseService shipmentBaseService;

    @Resource
    private SmebExhibitorInfoService smebExhibitorInfoService;

    @Override
    public ShipmentBaseVO findByUniqueId(String uniqueId) {
        SmebShipmentBase base = shipmentBaseService.findByUniqueId(uniqueId);
        if (ObjectUtils.isEmpty(base)) {
            // An exhibitor must exist for this unique id, since its fields are read without a null
            // check.
            SmebExhibitorInfo info = smebExhibitorInfoService.findByUniqueId(uniqueId);

            base = new SmebShipmentBase();
            base.setBoothId(info.getBoothId());
            base.setBoothNo(info.getBoothNo());
            // The exhibitor's business name becomes the record's company full name.
            base.setComFullName(info.getBusinessName());
            base.setUniqueId(info.getUniqueId());
            base.setLastUpdateTime(new Date());
            base.setCreateTime(new Date());
            shipmentBaseService.save(base);
        }
        ShipmentBaseVO vo = new ShipmentBaseVO();
        // conversion fills the view object first; the date fields are then set again from the
        // record through DateUtil.
        vo.conversion(base);
        // The work date is sent in short date form.
        vo.setWorkDate(DateUtil.toDateShort(base.getWorkDate()));
        vo.setDeclarationUrl(base.getDeclarationUrl());
        vo.setDeclarationSignUrl(base.getDeclarationSignUrl());
        vo.setDeclarationTime(DateUtil.toDate(base.getDeclarationTime()));
        vo.setDeclarationSignTime(DateUtil.toDate(base.getDeclarationSignTime()));
        return vo;
    }

    @Override
    public ShipmentBaseVO update(SmebShipmentBase base) {
        base.setLastUpdateTime(new Date());
        // updateByUniqueId returning false means no row matched, so the record is inserted with a
        // create time; the last update time is set before either path.
        if (!shipmentBaseService.updateByUniqueId(base)) {
            base.setCreateTime(new Date());
            shipmentBaseService.save(base);
        }
        ShipmentBaseVO vo = new ShipmentBaseVO();
        // The view object is built from the passed record, not reread from storage, so fields the
        // caller left unset stay unset in the response.
        vo.conversion(base);
        return vo;
    }

    @Override
    public List<SmebShipmentBase> findByUniqueIds(List<String> uniqueIds) {
        return shipmentBaseService.findByUniqueIds(uniqueIds);
    }
}
