/*
 * Exposes blue car download log records as a Dubbo service, forwarding list-all, save and update
 * calls to the log service unchanged.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;
import com.melritra.exhibitor.service.car.SmebBlueCarDownloadLogService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebBlueCarDownloadLogServiceExportImpl  implements SmebBlueCarDownloadLogServiceExport{


    @Autowired
    private SmebBlueCarDownloadLogService smebBlueCarDownloadLogService;

    @Override
    public List<SmebBlueCarDownloadLog> listAll() {
        return smebBlueCarDownloadLogService.listAll();
    }

    /**
     * Unlike update, which returns a success flag, save hands back the log entity returned by the
     * service.
     */
    @Override
    public SmebBlueCarDownloadLog save(SmebBlueCarDownloadLog smebBlueCarDownloadLog) {
        return smebBlueCarDownloadLogService.save(smebBlueCarDownloadLog);
    }

    @Override
    public boolean update(SmebBlueCarDownloadLog smebBlueCarDownloadLog) {
        return smebBlueCarDownloadLogService.update(smebBlueCarDownloadLog);
    }
}
