/*
 * Declares two SmebTwexhibitRecord queries that take the same filters: an example record, type
 * strings, page number and size, and status codes.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;

import java.util.List;

public interface SmebTwexhibitRecordServiceExport {

    /**
     * Wraps the rows in PageHelper's PageInfo, which also carries page metadata.
     */
    PageInfo<SmebTwexhibitRecord> findTwexhibitRecordPage(SmebTwexhibitRecord smebBoothPersonnelApply ,List<String> typeList,Integer pageNum,
                                                      Integer pageSize,List<Integer> sbaStatus);

    /**
     * Takes the same arguments as the paged query but returns only the list.
     */
    List<SmebTwexhibitRecord> findTwexhibitRecord(SmebTwexhibitRecord smebBoothPersonnelApply ,List<String> typeList,Integer pageNum,
                                                           Integer pageSize,List<Integer> sbaStatus);

}
