/*
 * Runs two paged SmebPaymentVoucher queries: page filters by the bean alone, while
 * findPaymentVoucherPage adds booths, exhibitHallId, companyNature and oldIdentityId.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;

import java.util.List;

public interface SmebPaymentVoucherServiceExport {

    PageInfo<SmebPaymentVoucher> page(SmebPaymentVoucher smebPaymentVoucher);

    PageInfo<SmebPaymentVoucher> findPaymentVoucherPage(SmebPaymentVoucher smebPaymentVoucher, List<String> booths, Integer exhibitHallId, Integer companyNature,List<Integer> oldIdentityId);

}
