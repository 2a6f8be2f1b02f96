// Stand-in for the remote ERP's Dubbo interface: exhibition halls.
package com.melritra.erp.dubbo.hall.service;

import java.util.List;

public interface HallDubboService {

    List<String> findOnlineHallList();
}
