/*
 * Declares the operations on declaration records: create and remove by id, a paged lookup by
 * example record, filtered searches limited to given exhibitor ids as a page or a list, lookups by
 * one or many exhibitor ids, and a booth-id update for one exhibitor.
 */
package com.melritra.exhibitor.service.exhibits;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;

import java.util.List;

/**
 * @Description 小三通申报信息 业务接口层
 */
public interface SmebTwexhibitRecordService {

  void create(SmebTwexhibitRecord smebTwexhibitRecord);

  void remove(Integer id);

  PageInfo<SmebTwexhibitRecord> page(SmebTwexhibitRecord smebTwexhibitRecord);

  PageInfo<SmebTwexhibitRecord> findTwexhibitRecordPage(SmebTwexhibitRecord smebTwexhibitRecord, List<String> exhibitorUniqueIds);

  List<SmebTwexhibitRecord> findTwexhibitRecord(SmebTwexhibitRecord smebTwexhibitRecord, List<String> exhibitorUniqueIds);

  List<SmebTwexhibitRecord> listByUniqueIds(List<String> uniqueId);

  List<SmebTwexhibitRecord> listByUniqueId(String uniqueId);

  void updateBooth(String uniqueId, String boothId);

}
