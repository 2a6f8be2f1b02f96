/*
 * Covers listing, saving and updating SmebBlueCarDownloadLog entries; save returns an entity,
 * while update returns only a boolean.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;

import java.util.List;

public interface SmebBlueCarDownloadLogServiceExport {

    List<SmebBlueCarDownloadLog> listAll();

    SmebBlueCarDownloadLog save(SmebBlueCarDownloadLog smebBlueCarDownloadLog);

    boolean update(SmebBlueCarDownloadLog smebBlueCarDownloadLog);

}
