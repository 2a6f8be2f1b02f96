/*
 * Service over the payment-voucher mapper that inserts and deletes single rows, reporting success
 * as whether any row changed. It reads vouchers as a PageHelper page filtered by a model object,
 * or as plain lists matched on unique ids. The paged reads rely on PageHelper's per-thread page
 * setting, which the next mapper query consumes.
 */
package com.melritra.exhibitor.service.invoice.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucherExample;
import com.melritra.exhibitor.dao.invoice.SmebPaymentVoucherMapper;
import com.melritra.exhibitor.service.invoice.SmebPaymentVoucherService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebPaymentVoucherServiceImpl implements SmebPaymentVoucherService {


    @Autowired
    private SmebPaymentVoucherMapper smebPaymentVoucherMapper;


    /**
     * 新增
     * @param smebPaymentVoucher
     * @return
     */
    @Override
    public boolean save(SmebPaymentVoucher smebPaymentVoucher) {
        int i = smebPaymentVoucherMapper.insertSelective(smebPaymentVoucher);
        // insertSelective returns the affected row count, so a count of 0 gives false and 1 gives
        // true.
        return i>0;
    }

    /**
     * 删除
     * @param id 主键
     * @return
     */
    @Override
    public boolean delete(Integer id) {
        int i = smebPaymentVoucherMapper.deleteByPrimaryKey(id);
        // An id with no matching row deletes nothing, so the call returns false rather than
        // failing.
        return i>0;
    }

    /**
     * 条件查询
     *
     * @param smebPaymentVoucher
     * @return
     */
    @Override
    public PageInfo<SmebPaymentVoucher> page(SmebPaymentVoucher smebPaymentVoucher) {
        // startPage must sit directly before selectByModel, because PageHelper applies the page
        // number and size to the next query run on this thread, and PageInfo reads the totals from
        // that result.
        PageHelper.startPage(smebPaymentVoucher.getPageNum(),smebPaymentVoucher.getPageSize());
        List<SmebPaymentVoucher> list = smebPaymentVoucherMapper.selectByModel(smebPaymentVoucher);
        PageInfo<SmebPaymentVoucher> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public PageInfo<SmebPaymentVoucher> findItemByPage(SmebPaymentVoucher smebPaymentVoucher, List<String> uniqueIds) {
        PageHelper.startPage(smebPaymentVoucher.getPageNum(), smebPaymentVoucher.getPageSize());
        // With no ids nothing is queried, so the pending page is cleared to keep it from paging a
        // later query on the same thread. The caller gets an empty page.
        if (CollectionUtils.isEmpty(uniqueIds)) {
            PageHelper.clearPage();
            PageInfo<SmebPaymentVoucher> page = new PageInfo<>(new ArrayList<>());
            return page;
        }
        // The ids are written onto the caller's model object, which selectByModel then filters on.
        smebPaymentVoucher.setUniqueIds(uniqueIds);
        List<SmebPaymentVoucher> list = smebPaymentVoucherMapper.selectByModel(smebPaymentVoucher);
        PageInfo<SmebPaymentVoucher> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmebPaymentVoucher> listByUniqueIds(List<String> uniqueIds) {
        SmebPaymentVoucherExample example = new SmebPaymentVoucherExample();
        example.or().andUniqueIdIn(uniqueIds);
        return smebPaymentVoucherMapper.selectByExample(example);
    }

    @Override
    public List<SmebPaymentVoucher> listByUniqueId(String uniqueId) {
        SmebPaymentVoucherExample example = new SmebPaymentVoucherExample();
        example.or().andUniqueIdEqualTo(uniqueId);
        return smebPaymentVoucherMapper.selectByExample(example);
    }
}
