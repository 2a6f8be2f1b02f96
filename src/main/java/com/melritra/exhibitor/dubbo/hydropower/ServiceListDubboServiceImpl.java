/*
 * Exposes service-list items over Dubbo, and most methods pass straight through to
 * SmebServiceListService. The single-argument update differs. It runs in one transaction and, when
 * the item is being disabled (enable equals 0), it first updates the status of related orders
 * through SmebServiceOrderService. It then sets the item's temporary orders to the cancel status
 * through the temp-order mapper and only then saves the item. Because rollback covers any
 * Exception, a failure in any of these steps undoes the others.
 */
package com.melritra.exhibitor.dubbo.hydropower;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.dao.reservation.SmebServiceOrderTempMapper;
import com.melritra.exhibitor.service.reservation.SmebServiceListService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ServiceListDubboServiceImpl implements ServiceListDubboService {

    @Resource
    private SmebServiceListService smebServiceListService;

    @Resource
    private SmebServiceOrderService serviceOrderService;

    @Resource
    private SmebServiceOrderTempMapper serviceOrderTempMapper;

    @Override
    public List<SmebServiceList> list(SmebServiceList smebServiceList) {
        return smebServiceListService.findByModel(smebServiceList);
    }

    @Override
    public PageInfo<SmebServiceList> findItemByPage(SmebServiceList smebServiceList) {
        return smebServiceListService.findItemByPage(smebServiceList);
    }

    @Override
    public SmebServiceList findById(Integer id) {
        return smebServiceListService.findById(id);
    }

    /**
     * The item and its price list are passed together so the service can store both in one call;
     * the two-argument update below works the same way.
     */
    @Override
    public boolean save(SmebServiceList smebServiceList, List<SmebServiceListPrice> smebServiceListPriceList) {
        return smebServiceListService.save(smebServiceList, smebServiceListPriceList);
    }

    @Override
    public boolean update(SmebServiceList smebServiceList, List<SmebServiceListPrice> smebServiceListPriceList) {
        return smebServiceListService.update(smebServiceList, smebServiceListPriceList);
    }

    @Override
    public boolean delete(Integer id) {
        return smebServiceListService.delete(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean update(SmebServiceList serviceList) {
        //下架服务项目时同时更新关联订单状态并作废临时订单
        if (serviceList.getEnable() == 0) {
            // Order statuses are changed before the item itself is saved, so if this call throws,
            // the item is not disabled.
            serviceOrderService.offShelfServiceListUpdateOrderStatus(serviceList.getId());
            serviceOrderTempMapper.updateStatusByServiceListId(ExhibitorConstant.STATUS_CANCEL, serviceList.getId());
        }
        // For any enable value other than 0, this save is the only step taken.
        return smebServiceListService.update(serviceList);
    }

}
