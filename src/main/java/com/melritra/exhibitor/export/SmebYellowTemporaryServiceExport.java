/*
 * Contract for SmebYellowTemporary records: a PageInfo page filtered by an example record, and a
 * bulk insert of a list.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;

import java.util.List;

public interface SmebYellowTemporaryServiceExport {
    PageInfo<SmebYellowTemporary> yellowTemporaryPage(SmebYellowTemporary bpa );
    void batchInsert(  List<SmebYellowTemporary> yellowTemporaryList);
}
