/*
 * Manages staged, not-yet-ordered exhibition service rows through the mapper, matched either by
 * primary id or by exhibitor unique id plus service list id. Most write methods report success as
 * an affected row count above zero; the two criteria deletes return nothing. getTotalPrice prices
 * a list of order details at today's lease price, copies the service's inner price onto them, and
 * writes each line total back into its detail. findList limits the query to the logged-in
 * exhibitor, then fetches prices for all rows in one batch while building view objects.
 */
package com.melritra.exhibitor.service.reservation.impl;

import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderTemp;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderTempExample;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.dao.reservation.SmebServiceOrderTempMapper;
import com.melritra.exhibitor.service.reservation.SmebServiceListPriceService;
import com.melritra.exhibitor.service.reservation.SmebServiceListService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderTempService;
import com.melritra.exhibitor.vo.reservation.ServiceOrderTempVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
* @desc 展会服务订单暂存
*
*/
@Service
@AllArgsConstructor
public class SmebServiceOrderTempServiceImpl implements SmebServiceOrderTempService {

    /**
     * Final fields are set through the Lombok all-args constructor, which Spring uses for
     * injection. The mapper does every read and write on the staging table.
     */
    private final SmebServiceOrderTempMapper smebServiceOrderTempMapper;

    /**
     * Supplies the lease price valid on a given date, and batch price lookups keyed by service
     * list id.
     */
    private final SmebServiceListPriceService smebServiceListPriceService;

    /**
     * Used only to read the inner price that is copied onto order details.
     */
    private final SmebServiceListService smebServiceListService;

    /**
     * 删除
     *
     * @param id
     *            暂存表主键
     * @return
     */
    @Override
    public boolean delete(Integer id) {
        // True only when a row with that id was removed; an unknown id gives false.
        int i = smebServiceOrderTempMapper.deleteByPrimaryKey(id);
        return i > 0;
    }

    /**
     * 根据暂存表主键修改数量
     *
     * @param id
     *            暂存表主键
     * @param total
     *            数量
     * @return
     */
    @Override
    public boolean updateTotal(Integer id, Integer total) {
        // Only total is set, so the selective update touches just that column on the row matched
        // by id through the criteria.
        SmebServiceOrderTemp smebServiceOrderTemp = new SmebServiceOrderTemp();
        smebServiceOrderTemp.setTotal(total);
        SmebServiceOrderTempExample example = new SmebServiceOrderTempExample();
        SmebServiceOrderTempExample.Criteria criteria = example.createCriteria();
        criteria.andIdEqualTo(id);
        int i = smebServiceOrderTempMapper.updateByExampleSelective(smebServiceOrderTemp, example);
        return i > 0;
    }

    /**
     * 根据uniqueId，服务清单id查找展会服务
     *
     * @param serviceListId
     *            参数serviceListId
     * @param uniqueId
     *            参数uniqueId
     * @return
     */
    @Override
    public List<SmebServiceOrderTemp> findByUniqueIdAndServiceListId(Integer serviceListId, String uniqueId) {
        SmebServiceOrderTempExample example = new SmebServiceOrderTempExample();
        SmebServiceOrderTempExample.Criteria criteria = example.createCriteria();
        // The two criteria are combined with AND, so a row must match both the service list and
        // the exhibitor. The result is a list, so callers handle several matches or none.
        criteria.andServiceListIdEqualTo(serviceListId);
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        return smebServiceOrderTempMapper.selectByExample(example);
    }

    /**
     * 保存
     *
     * @param smebServiceOrderTemp
     *            table参数
     * @return
     */
    @Override
    public boolean save(SmebServiceOrderTemp smebServiceOrderTemp) {
        // The selective insert leaves null fields out of the statement.
        int i = smebServiceOrderTempMapper.insertSelective(smebServiceOrderTemp);
        return i > 0;
    }

    /**
     * 根据uniqueId删除
     *
     * @param uniqueId
     *            参数uniqueId
     */
    @Override
    public void deleteByUniqueId(String uniqueId) {
        // Removes every staged row of the exhibitor, whatever its service list.
        SmebServiceOrderTempExample example = new SmebServiceOrderTempExample();
        SmebServiceOrderTempExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorUniqueIdEqualTo(uniqueId);
        smebServiceOrderTempMapper.deleteByExample(example);
    }

    /**
     * 根据id更新
     *
     * @param smebServiceOrderTemp
     *            table参数
     * @return
     */
    @Override
    public boolean update(SmebServiceOrderTemp smebServiceOrderTemp) {
        // The argument must carry its id; fields left null are not written.
        int i = smebServiceOrderTempMapper.updateByPrimaryKeySelective(smebServiceOrderTemp);
        return i > 0;
    }
    /**
     * 通过服务订单详情获取总金额
     *
     * @param orderDetails
     *            明细单列表
     * @return integer
     */
    @Override
    public Integer getTotalPrice(List<SmebServiceOrderDetail> orderDetails) {
        // Lines and sum use the lease price's integer unit. An empty list returns 0.
        int totalPrice = 0;
        for (SmebServiceOrderDetail detail : orderDetails) {
            Integer serviceListId = detail.getServiceListId();
            Integer total = detail.getTotal();
            // 价格
            SmebServiceListPrice smebServiceListPrice = smebServiceListPriceService.listBySLIdAndDate(serviceListId, new Date());
            // Stays 0 when no price is valid today, so that line totals 0 and the detail's
            // leasePrice is not set.
            Integer leasePrice = 0;
            if (smebServiceListPrice != null) {
                leasePrice = smebServiceListPrice.getLeasePrice();
                // Writes back into the caller's detail objects, so the passed list is changed as a
                // side effect.
                detail.setLeasePrice(leasePrice);
            }
            // 设置内部价
            SmebServiceList smebServiceList = smebServiceListService.findById(serviceListId);
            // With no service list row, the detail's inner price is left as it was.
            if (smebServiceList != null) {
                detail.setInnerPrice(smebServiceList.getInnerPrice());
            }
            // 更新单个总价
            int i = total * leasePrice;
            detail.setTotalPrice(i);
            totalPrice += i;
        }
        return totalPrice;
    }

    @Override
    public void delete(String exhibitorUniqueId, List<Integer> serviceListIdList) {
        // Deletes the exhibitor's staged rows whose service list id is in the given list; both
        // conditions must hold.
        SmebServiceOrderTempExample example = new SmebServiceOrderTempExample();
        example.createCriteria()
                .andExhibitorUniqueIdEqualTo(exhibitorUniqueId)
                .andServiceListIdIn(serviceListIdList);
        smebServiceOrderTempMapper.deleteByExample(example);
    }

    /**
     * 查询已暂存未下单的展会服务列表
     *
     * @param orderTemp
     *            展会服务暂存信息
     * @return java.util.List<com.melritra.exhibitor.vo.reservation.ServiceOrderTempVO>
     */
    @Override
    public List<ServiceOrderTempVO> findList(SmebServiceOrderTemp orderTemp) {
        // Replaces any exhibitor id the caller set with the current session's, so only the
        // logged-in exhibitor's rows are returned.
        orderTemp.setExhibitorUniqueId(SessionUtil.getCurrentSession().getUniqueId());
        List<SmebServiceOrderTemp> list = smebServiceOrderTempMapper.findList(orderTemp);
        // Returning early means the price lookup is never called with an empty id list.
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        List<Integer> serviceListIds = list.stream().map(SmebServiceOrderTemp::getServiceListId).collect(Collectors.toList());
        // One batch call serves all rows, instead of one price lookup per row; repeated ids map to
        // the same entry.
        Map<Integer, SmebServiceListPrice> priceMap = smebServiceListPriceService.getServiceListPriceMap(serviceListIds);
        return list.stream().map(r-> {
            ServiceOrderTempVO vo = new ServiceOrderTempVO();
            SmebServiceListPrice smebServiceListPrice = priceMap.get(r.getServiceListId());
            // Rows with no price entry keep price and originalPrice unset.
            if (smebServiceListPrice != null) {
                vo.setPrice(smebServiceListPrice.getLeasePrice());
                vo.setOriginalPrice(smebServiceListPrice.getOriginalPrice());
            }
            vo.conversion(r);
            return vo;
        }).collect(Collectors.toList());
    }
}
