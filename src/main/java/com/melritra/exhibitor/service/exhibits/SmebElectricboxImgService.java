/*
 * Declares the operations on exhibitors' electrical box site-plan records: lookups by example
 * model and by one or many exhibitor unique ids, filtered searches over a set of exhibitor ids
 * offered both paged and as a plain list, plus create, update, delete and a booth update keyed by
 * exhibitor. findUnSubmitElectricboxImgExhibitorList returns rows shaped as exhibitor progress
 * Excel view objects.
 */
package com.melritra.exhibitor.service.exhibits;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.List;

/**
 * @Description 配电箱场地图 业务接口层
 */
public interface SmebElectricboxImgService {

  List<SmebElectricboxImg> findByModel(SmebElectricboxImg electricboxImg);

  PageInfo<SmebElectricboxImg> findPageByModel(SmebElectricboxImg electricboxImg);

  void create(SmebElectricboxImg electricboxImg);

  void update(SmebElectricboxImg electricboxImg);

  void delete(Integer electricboxImgId);

  PageInfo<SmebElectricboxImg> findItemByPage(SmebElectricboxImg electricboxImg, List<String> exhibitorUniqueIds);

  List<SmebElectricboxImg> findItem(SmebElectricboxImg electricboxImg, List<String> exhibitorUniqueIds);

  List<SmebElectricboxImg> listByUniqueIds(List<String> exhibitorUniqueIds);

  List<SmebElectricboxImg> listByUniqueId(String exhibitorUniqueId);

  void updateBooth(String uniqueId, String boothId, String boothNo, String boothArea);

  /**
   * 未提交配电箱场地图的展商
   * @return
   */
  List<ExhibitorProgressExcelVO> findUnSubmitElectricboxImgExhibitorList();

}
