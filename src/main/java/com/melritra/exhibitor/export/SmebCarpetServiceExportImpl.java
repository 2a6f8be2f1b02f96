/*
 * Exposes carpet records as a Dubbo service, forwarding delete and paged search to the carpet
 * service and filling audit fields on save.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;
import com.melritra.exhibitor.service.bulid.SmebCarpetService;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebCarpetServiceExportImpl implements SmebCarpetServiceExport {

    @Autowired
    private SmebCarpetService smebCarpetService;

    @Override
    public void save(SmebCarpet smebCarpet) {
        // Creator is always the fixed name "admin" and creation time is the server's current time,
        // overwriting whatever the caller set.
        smebCarpet.setCreateBy("admin");
        smebCarpet.setCreateTime(new Date());
        smebCarpetService.save(smebCarpet);
    }

    @Override
    public void delete(Integer id) {
        smebCarpetService.delete(id);
    }

    @Override
    public PageInfo<SmebCarpet> findItemByPage(SmebCarpet smebCarpet) {
        return smebCarpetService.findItemByPage(smebCarpet);
    }
}
