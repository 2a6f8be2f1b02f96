/*
 * Queries small-exhibitor express records limited to one exhibition scope for a Dubbo service.
 * Both methods first resolve the exhibition names, number, year and exhibitor ids into exhibitor
 * unique ids through the exhibitor-info service, then query the express service with those ids.
 * One method returns a page and the other returns the full list.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibits.SmebSmallExhibitorExpressService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebSmallExhibitorExpressServiceExportImpl implements SmebSmallExhibitorExpressServiceExport{

    @Autowired
    private SmebSmallExhibitorExpressService smebSmallExhibitorExpressService;
    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;

    @Override
    public PageInfo<SmebSmallExhibitorExpress> findSmallExhibitorExpressPage(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        //用展会名称查询出企业编号集合
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName,number,year,exhibitorIds);
        // The paged variant: the express filter object goes through unchanged, and the resolved
        // ids restrict the page.
        return smebSmallExhibitorExpressService.findItemByPage(smebSmallExhibitorExpress,uniqueIds);
    }

    @Override
    public List<SmebSmallExhibitorExpress> findSmallExhibitorExpress(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        //用展会名称查询出企业编号集合
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName,number,year,exhibitorIds);
        // Same id resolution as the paged variant, but the matches come back as an unpaged list.
        return smebSmallExhibitorExpressService.findSmallExhibitorExpress(smebSmallExhibitorExpress,uniqueIds);
    }
}
