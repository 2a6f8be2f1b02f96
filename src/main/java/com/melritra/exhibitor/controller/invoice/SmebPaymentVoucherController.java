/*
 * Lists, creates and deletes payment vouchers, each scoped to the session's unique id. The list
 * sets that id on the bound query object before paging, then converts each voucher into a view
 * object and rebuilds the page around them. Save fills common fields and the owner id before
 * persisting. Delete only proceeds for a voucher found in the caller's own list.
 */
package com.melritra.exhibitor.controller.invoice;

import com.github.pagehelper.PageInfo;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;
import com.melritra.exhibitor.common.utils.PageInfoUtil;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.invoice.SmebPaymentVoucherService;
import com.melritra.exhibitor.vo.invoice.PaymentVoucherVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.example.common.domain.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "付款凭证")
public class SmebPaymentVoucherController extends BaseController {

    @Autowired
    private SmebPaymentVoucherService smebPaymentVoucherService;

    @PostMapping
    @ApiOperation(value = "付款凭证列表", httpMethod = "POST", notes = "付款凭证列表")
    public R<PageInfo> paymentVoucherList(@ModelAttribute SmebPaymentVoucher smebPaymentVoucher) {
        // Any unique id sent in the request is overwritten, so only the caller's vouchers are
        // paged.
        smebPaymentVoucher.setUniqueId(getSession().getUniqueId());
        PageInfo<SmebPaymentVoucher> list = smebPaymentVoucherService.page(smebPaymentVoucher);
        List<PaymentVoucherVO> vos = new ArrayList<>();
        for (SmebPaymentVoucher info : list.getList()) {
            PaymentVoucherVO vo = new PaymentVoucherVO();
            vo.conversion(info);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(list, new PageInfo(), vos);
        return R.ok(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "新增付款凭证", httpMethod = "POST", notes = "新增付款凭证")
    public R save(@ModelAttribute SmebPaymentVoucher smebPaymentVoucher) {
        // The owner id is set after the common fields, so the session value is the one that gets
        // saved.
        supplementBasic(smebPaymentVoucher);
        smebPaymentVoucher.setUniqueId(getSession().getUniqueId());
        boolean b = smebPaymentVoucherService.save(smebPaymentVoucher);
        return b ? R.ok() : R.fail();
    }

    @PostMapping
    @ApiOperation(value = "删除付款凭证", httpMethod = "POST", notes = "删除付款凭证")
    public R delete(Integer id) {
        // A missing id fails at once; otherwise the id must match one of the caller's vouchers.
        // For example, deleting id 9 when the caller owns 2 and 4 returns fail without touching
        // storage.
        if (id == null || smebPaymentVoucherService.listByUniqueId(getSession().getUniqueId()).stream().noneMatch(voucher -> Objects.equals(voucher.getId(), id))) {
            return R.fail();
        }
        boolean b = smebPaymentVoucherService.delete(id);
        return b ? R.ok() : R.fail();
    }
}
