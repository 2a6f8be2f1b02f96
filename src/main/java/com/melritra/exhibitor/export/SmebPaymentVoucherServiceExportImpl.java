/*
 * Pages payment vouchers for a Dubbo service. page delegates directly, while
 * findPaymentVoucherPage first turns the exhibition filters into exhibitor unique ids through the
 * exhibitor-info service and then pages only the vouchers of those ids.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.invoice.SmebPaymentVoucherService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebPaymentVoucherServiceExportImpl implements SmebPaymentVoucherServiceExport{

    @Autowired
    private SmebPaymentVoucherService smebPaymentVoucherService;

    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public PageInfo<SmebPaymentVoucher> page(SmebPaymentVoucher smebPaymentVoucher) {
        return smebPaymentVoucherService.page(smebPaymentVoucher);
    }

    /**
     * The voucher filter object is passed through unchanged; only the exhibition arguments are
     * resolved here into the id list that restricts the query.
     */
    @Override
    public PageInfo<SmebPaymentVoucher> findPaymentVoucherPage(SmebPaymentVoucher smebPaymentVoucher,List<String> exhibitName,Integer number,Integer year,List<Integer> exhibitorIds) {
        //用展会名称查询出企业编号集合
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName,number,year,exhibitorIds);
        //用企业编号集合查询数据
        return smebPaymentVoucherService.findItemByPage(smebPaymentVoucher,uniqueIds);
    }
}
