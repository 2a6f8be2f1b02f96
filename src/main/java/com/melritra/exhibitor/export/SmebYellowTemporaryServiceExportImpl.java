/*
 * Imports temporary yellow-car entries and offers a paged listing for a Dubbo service. batchInsert
 * skips entries that have no traffic number or whose number is already stored, stamps the
 * remaining entries and creates them one at a time inside a single transaction.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.service.car.SmebYellowTemporaryService;

import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmebYellowTemporaryServiceExportImpl implements SmebYellowTemporaryServiceExport {

    @Autowired
    private SmebYellowTemporaryService smebYellowTemporaryService;

    @Override
    public PageInfo<SmebYellowTemporary> yellowTemporaryPage(SmebYellowTemporary smebYellowTemporary) {
        return smebYellowTemporaryService.yellowTemporaryPage(smebYellowTemporary);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchInsert(List<SmebYellowTemporary> list) {
        // An empty list returns before any lookup or insert.
        if (ArrayUtil.isEmpty(list)) {
            return;
        }
        for (SmebYellowTemporary smebYellowTemporary : list) {
            String trafficNo = smebYellowTemporary.getTrafficNo();
            // The duplicate check is keyed on the traffic number, so entries with a blank one are
            // skipped silently.
            if (StringUtil.isBlank(trafficNo)) {
                continue;
            }
            //判断是否存在
            boolean b = smebYellowTemporaryService.isExistByNo(trafficNo);
            // Entries already stored under that traffic number are left as they are, not updated.
            if (b) {
                //存在 不处理
                continue;
            }
            // Overwrites the caller's number, creation time and status on the list object itself
            // (NUMBER constant, now, ENABLE) before creating it.
            smebYellowTemporary.setNumber(ExhibitorConstant.NUMBER);
            smebYellowTemporary.setCreateTime(new Date());
            smebYellowTemporary.setStatus(ExhibitorConstant.ENABLE);
            smebYellowTemporaryService.create(smebYellowTemporary);
        }
    }
}
