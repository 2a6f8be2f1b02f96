/*
 * One operation setting an Integer status by service-list id, with a boolean result.
 */
package com.melritra.exhibitor.dubbo.hydropower;

public interface ServiceOrderTempDubboService {

    boolean updateStatusByServiceListId( Integer serviceListId, Integer status);
}
