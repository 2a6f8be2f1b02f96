package com.melritra.exhibitor.export;

/**
 * 临时订单服务
 */
public interface SmebServiceOrderTempExport {

    /** 通过服务项目id 更新临时订单状态 */
    boolean updateStatusByServiceListId(Integer id, Integer status);
}
