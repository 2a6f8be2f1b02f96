/*
 * Reads and writes service order detail rows through a mapper, filtering them mostly by order id,
 * service list id, exhibitor unique id or status. Inserts stamp timestamps, or fill in the default
 * status, the year and basic fields. Status changes go through selective updates that write only
 * the status and last update time and leave other columns as stored. Several id-list methods
 * return early on empty input, and the paged statistics query depends on PageHelper being started
 * just before it.
 */
package com.melritra.exhibitor.service.reservation.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetailExample;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.reservation.SmebServiceOrderDetailMapper;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderDetailService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebServiceOrderDetailServiceImpl implements SmebServiceOrderDetailService {

    @Resource
    private SmebServiceOrderDetailMapper orderDetailMapper;


    @Override
    public void delete(Integer id) {
        orderDetailMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void save(SmebServiceOrderDetail detail) {
        // Creation and last-update times come from two separate clock reads, so they can differ by
        // a few milliseconds.
        detail.setCreateTime(new Date());
        detail.setLastUpdateTime(new Date());
        orderDetailMapper.insertSelective(detail);
    }

    @Override
    public void batchSave(List<SmebServiceOrderDetail> list) {
        // A null or empty list returns without calling the mapper.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.forEach(detail -> {
            // Each detail in the batch gets the normal status and the configured year, replacing
            // any caller values, before SupplementBasicUtil fills its basic fields.
            detail.setStatus(ExhibitorConstant.STATUS_NORMAL);
            detail.setYear(ExhibitorConstant.YEAR);
            SupplementBasicUtil.supplementBasic(detail);
        });
        orderDetailMapper.batchInsert(list);
    }

    @Override
    public void deleteByUniqueId(String uniqueId) {
        SmebServiceOrderDetailExample orderDetailExample = new SmebServiceOrderDetailExample();
        // Deletes every detail whose exhibitor unique id equals the given value.
        orderDetailExample.or().andExhibitorUniqueIdEqualTo(uniqueId);
        orderDetailMapper.deleteByExample(orderDetailExample);
    }

    @Override
    public void update(SmebServiceOrderDetail detail) {
        // Only the non-null fields of detail are written, so fields left null keep their stored
        // values.
        detail.setLastUpdateTime(new Date());
        orderDetailMapper.updateByPrimaryKeySelective(detail);
    }

    @Override
    public List<SmebServiceOrderDetail> findByOrderId(Integer orderId) {
        SmebServiceOrderDetailExample example = new SmebServiceOrderDetailExample();
        // Only details in the normal status are returned; the two-argument overload lets the
        // caller choose the status.
        example.createCriteria().andOrderIdEqualTo(orderId)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        return orderDetailMapper.selectByExample(example);
    }

    @Override
    public List<SmebServiceOrderDetail> findByOrderId(Integer orderId,Integer status) {
        SmebServiceOrderDetailExample example = new SmebServiceOrderDetailExample();
        example.createCriteria().andOrderIdEqualTo(orderId)
                .andStatusEqualTo(status);
        return orderDetailMapper.selectByExample(example);
    }

    @Override
    public void updateStatusByOrderId(Integer orderId) {
        SmebServiceOrderDetailExample example = new SmebServiceOrderDetailExample();
        example.createCriteria().andOrderIdEqualTo(orderId);
        // A blank detail carrying only status and update time, combined with the selective update,
        // changes just those two columns on every detail of the order.
        SmebServiceOrderDetail detail = new SmebServiceOrderDetail();
        detail.setStatus(ExhibitorConstant.STATUS_NO);
        detail.setLastUpdateTime(new Date());
        orderDetailMapper.updateByExampleSelective(detail, example);
    }

    @Override
    public PageInfo<SmebServiceOrderDetail> statisticsByServiceListId(SmebServiceOrderDetail orderDetail) {
        // startPage applies only to the next query on this thread, so it must stay directly before
        // statisticsByServiceListId.
        PageHelper.startPage(orderDetail.getPageNum(), orderDetail.getPageSize());
        List<SmebServiceOrderDetail> list = orderDetailMapper.statisticsByServiceListId(orderDetail);
        PageInfo<SmebServiceOrderDetail> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public void batchHideByOrderId(Integer[] ids) {
        SmebServiceOrderDetail detail=new SmebServiceOrderDetail();
        // Status 2 is written across all given order ids in one statement, with the same selective
        // behaviour as updateStatusByOrderId.
        detail.setStatus(2);
        detail.setLastUpdateTime(new Date());
        SmebServiceOrderDetailExample example=new SmebServiceOrderDetailExample();
        example.or().andOrderIdIn(Arrays.asList(ids));
        orderDetailMapper.updateByExampleSelective(detail,example);
    }

    @Override
    public List<SmebServiceOrderDetail> findByServiceListId(Integer serviceListId) {
        SmebServiceOrderDetailExample example = new SmebServiceOrderDetailExample();
        // Limited to the configured year, so details from other years are not returned.
        example.createCriteria().andServiceListIdEqualTo(serviceListId).andYearEqualTo(ExhibitorConstant.YEAR);
        return orderDetailMapper.selectByExample(example);
    }

    @Override
    public void updateStatusByIds(List<Integer> ids, Integer status) {
        // A null or empty id list returns without calling the mapper.
        if (CollectionUtils.isEmpty(ids)){
            return;
        }
        orderDetailMapper.updateStatusByIds(ids,status);
    }

    @Override
    public List<SmebServiceOrderDetail> findByByExample(SmebServiceOrderDetailExample example) {
        return orderDetailMapper.selectByExample(example);
    }

    @Override
    public List<SmebServiceOrderDetail> findListByOrderIdAnStatus(List<Integer> orderIdList, List<Integer> statusList) {
        SmebServiceOrderDetailExample example=new SmebServiceOrderDetailExample();
        example.createCriteria().andOrderIdIn(orderIdList).andStatusIn(statusList);
        // Results are sorted by status ascending, so lower status values come first.
        example.setOrderByClause("status asc");
        return orderDetailMapper.selectByExample(example);
    }

    @Override
    public List<SmebServiceOrderDetail> findByOrderIds(List<Integer> orderIdList) {
        if (CollectionUtils.isEmpty(orderIdList)){
            return Collections.emptyList();
        }
        SmebServiceOrderDetailExample example =new SmebServiceOrderDetailExample();
        example.createCriteria().andOrderIdIn(orderIdList);
        return orderDetailMapper.selectByExample(example);
    }

    @Override
    public void removeByExhibitorUniqueId(String exhibitorUniqueId) {
        // A null or blank id returns without deleting anything.
        if (StringUtils.isBlank(exhibitorUniqueId)){
            return;
        }
        SmebServiceOrderDetailExample example=new SmebServiceOrderDetailExample();
        example.createCriteria().andExhibitorUniqueIdEqualTo(exhibitorUniqueId);
        orderDetailMapper.deleteByExample(example);
    }

    @Override
    public SmebServiceOrderDetail findById(Integer id) {
        return orderDetailMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmebServiceOrderDetail> findCancelOrderDetailList(Integer orderId) {
        return orderDetailMapper.selectCancelOrderDetailList(orderId);
    }
}
