/*
 * Gives Dubbo callers read access to service-list prices. It delegates to
 * SmebServiceListPriceService, which fetches prices either for one service-list id or for a batch
 * of ids in a single call.
 */
package com.melritra.exhibitor.dubbo.hydropower;

import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.service.reservation.SmebServiceListPriceService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class ServiceListPriceDubboServiceImpl implements ServiceListPriceDubboService {

    @Resource
    private SmebServiceListPriceService smebServiceListPriceService;

    @Override
    public List<SmebServiceListPrice> listBySLId(Integer serviceListId) {
        return smebServiceListPriceService.listBySLId(serviceListId);
    }

    /**
     * The batch form lets callers load prices for many lists at once rather than calling
     * listBySLId once per id.
     */
    @Override
    public List<SmebServiceListPrice> listByServiceListIds(List<Integer> serviceListIds) {
        return smebServiceListPriceService.listByServiceListIds(serviceListIds);
    }

}
