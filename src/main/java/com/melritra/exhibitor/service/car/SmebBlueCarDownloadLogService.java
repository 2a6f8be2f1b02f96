/*
 * Declares the operations on blue car download log records: listing every record, saving a new
 * record and getting it back, and updating a record with a flag that tells whether it succeeded.
 */
package com.melritra.exhibitor.service.car;

import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;

import java.util.List;

public interface SmebBlueCarDownloadLogService {

    /**
     * 查询所有蓝牌车辆下载日志
     *
     * @return
     */
    List<SmebBlueCarDownloadLog> listAll();

    /**
     * save
     *
     * @param smebBlueCarDownloadLog
     * @return
     */
    SmebBlueCarDownloadLog save(SmebBlueCarDownloadLog smebBlueCarDownloadLog);

    /**
     * update
     *
     * @param smebBlueCarDownloadLog
     * @return
     */
    boolean update(SmebBlueCarDownloadLog smebBlueCarDownloadLog);
}
