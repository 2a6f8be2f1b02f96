package com.melritra.exhibitor.service.invoice;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;

import java.util.List;

/**
 * Uploaded payment vouchers, queried page by page or by process line id. findItemByPage limits the
 * paged query to the given process line ids.
 */
public interface SmebPaymentVoucherService{

	/**
	 * 保存
	 * @param res 实体对象
	 * @return 是否成功
	 */
	boolean save(SmebPaymentVoucher res);

	/**
	 * 根据主键 id 删除
	 * @param id 主键
	 * @return 是否成功
	 */
	 boolean delete(Integer id);

    /**
     * 分页
     * @param paymentVoucher 查询条件
     * @return 分页对象
     */
    PageInfo<SmebPaymentVoucher> page(SmebPaymentVoucher paymentVoucher);

    /**
     * 产线分页
     * @param paymentVoucher 查询条件
     * @return 分页对象
     */
    PageInfo<SmebPaymentVoucher> findItemByPage(SmebPaymentVoucher paymentVoucher, List<String> processLineIds);

    /**
     * 根据产线id获取上传的发票
     * @param processLineIds 产线id
     * @return 上传发票信息
     */
    List<SmebPaymentVoucher> listByUniqueIds(List<String> processLineIds);

    /**
     * 根据产线id获取上传的发票
     * @param processLineId 产线id
     * @return 上传发票信息
     */
    List<SmebPaymentVoucher> listByUniqueId(String processLineId);


}
