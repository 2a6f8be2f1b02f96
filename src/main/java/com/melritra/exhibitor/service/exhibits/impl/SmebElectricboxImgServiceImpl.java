/*
 * Stores and queries exhibitors' electrical box site-plan uploads through the MyBatis mapper,
 * using PageHelper for paged lists. create binds a new upload to the exhibitor of the current
 * session, and before inserting it flags all of that exhibitor's earlier uploads as exceptions
 * through update. The search methods turn the filter fields of the passed record into Example
 * criteria. updateBooth copies booth changes onto every row of one exhibitor.
 */
package com.melritra.exhibitor.service.exhibits.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImgExample;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.exhibits.SmebElectricboxImgMapper;
import com.melritra.exhibitor.service.exhibits.SmebElectricboxImgService;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 配电箱场地图 业务接口实现层
 */
@Service
public class SmebElectricboxImgServiceImpl implements SmebElectricboxImgService {

  @Autowired
  private SmebElectricboxImgMapper electricboxImgMapper;

  @Override
  public List<SmebElectricboxImg> findByModel(SmebElectricboxImg electricboxImg) {
    return electricboxImgMapper.selectByModel(electricboxImg);
  }

  @Override
  public PageInfo<SmebElectricboxImg> findPageByModel(SmebElectricboxImg electricboxImg) {
    // startPage binds paging to the next mapper query on this thread, so it must come right before
    // selectByModel; PageInfo then reads the total and page numbers from the returned list.
    PageHelper.startPage(electricboxImg.getPageNum(), electricboxImg.getPageSize());
    List<SmebElectricboxImg> list = electricboxImgMapper.selectByModel(electricboxImg);
    PageInfo<SmebElectricboxImg> page = new PageInfo<>(list);
    return page;
  }

  @Override
  public void create(SmebElectricboxImg electricboxImg) {
    // A current session is required: its unique id becomes the owner of the new record, and a null
    // session would throw a NullPointerException here.
    UserSession session = SessionUtil.getCurrentSession();
    electricboxImg.setExhibitorUniqueId(session.getUniqueId());
    //补充基础字段
    SupplementBasicUtil.supplementBasic(electricboxImg, session);
    // Earlier records are read before the insert, so the new record is not among those flagged
    // below.
    List<SmebElectricboxImg> imgList = listByUniqueId(session.getUniqueId());
    if (!CollectionUtils.isEmpty(imgList)) {
      //对原数据做异常处理
      for (SmebElectricboxImg img : imgList) {
        img.setStatus(ExhibitorConstant.STATUS_EXCEPTION);
        SupplementBasicUtil.supplementLastUpdate(img, session);
        // Goes through update, which stamps the last-update fields from the session again before
        // the selective write.
        update(img);
      }
    }

    electricboxImgMapper.insertSelective(electricboxImg);
  }

  @Override
  public void update(SmebElectricboxImg electricboxImg) {
    UserSession session = SessionUtil.getCurrentSession();
    SupplementBasicUtil.supplementLastUpdate(electricboxImg, session);

    // The selective update writes only the record's non-null fields, matched by primary key, so a
    // caller may pass just the id plus the fields to change.
    electricboxImgMapper.updateByPrimaryKeySelective(electricboxImg);
  }

  @Override
  public void delete(Integer electricboxImgId) {
    electricboxImgMapper.deleteByPrimaryKey(electricboxImgId);
  }

  @Override
  public PageInfo<SmebElectricboxImg> findItemByPage(SmebElectricboxImg electricboxImg, List<String> exhibitorUniqueIds) {
    PageHelper.startPage(electricboxImg.getPageNum(), electricboxImg.getPageSize());
    SmebElectricboxImgExample example = new SmebElectricboxImgExample();
    SmebElectricboxImgExample.Criteria criteria = example.createCriteria();
    //展商ID为空，不进行查询
    if (CollectionUtils.isEmpty(exhibitorUniqueIds)) {
      // startPage already ran above, so clearing it keeps the pending page from applying to the
      // next query this thread runs; an empty id list yields an empty page, not all exhibitors.
      PageHelper.clearPage();
      PageInfo<SmebElectricboxImg> page = new PageInfo<>(new ArrayList<>());
      return page;
    }
    criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);
    if (!StringUtils.isEmpty(electricboxImg.getComFullName())) {
      criteria.andComFullNameLike("%" + electricboxImg.getComFullName() + "%");
    }
    // Start is inclusive and end exclusive: a start of day D and an end of day D+1 select only
    // records created on day D.
    if (electricboxImg.getStartDate() != null) {
      criteria.andCreateTimeGreaterThanOrEqualTo(electricboxImg.getStartDate());
    }
    if (electricboxImg.getEndDate() != null) {
      criteria.andCreateTimeLessThan(electricboxImg.getEndDate());
    }
    if(StringUtil.isNotBlank(electricboxImg.getBoothId())){
      criteria.andBoothIdEqualTo(electricboxImg.getBoothId());
    }
    if(electricboxImg.getStatus() != null){
      criteria.andStatusEqualTo(electricboxImg.getStatus());
    }
    // A search key splits the query into two OR'ed groups that share the exhibitor, name, date,
    // booth and status filters; the first also needs the company name to contain the key, the
    // second the booth number. With key "A1", a row matches if either its company name or its
    // booth number contains "A1".
    if(electricboxImg.getSearchKey() != null){
      criteria.andComFullNameLike("%" + electricboxImg.getSearchKey() + "%");
      SmebElectricboxImgExample.Criteria orCriteria = example.or();
      orCriteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);
      if (!StringUtils.isEmpty(electricboxImg.getComFullName())) {
        orCriteria.andComFullNameLike("%" + electricboxImg.getComFullName() + "%");
      }
      if (electricboxImg.getStartDate() != null) {
        orCriteria.andCreateTimeGreaterThanOrEqualTo(electricboxImg.getStartDate());
      }
      if (electricboxImg.getEndDate() != null) {
        orCriteria.andCreateTimeLessThan(electricboxImg.getEndDate());
      }
      if(StringUtil.isNotBlank(electricboxImg.getBoothId())){
        orCriteria.andBoothIdEqualTo(electricboxImg.getBoothId());
      }
      if(electricboxImg.getStatus() != null){
        orCriteria.andStatusEqualTo(electricboxImg.getStatus());
      }
      if(electricboxImg.getBoothNo()!=null){
        orCriteria.andBoothNoLike("%"+electricboxImg.getBoothNo()+"%");
      }
      orCriteria.andBoothNoLike("%"+electricboxImg.getSearchKey()+"%");
    }
    // These filters go only into the first group; the OR group received its own booth-id and
    // booth-number filters above, which keeps both groups in step.
    if(StringUtil.isNotBlank(electricboxImg.getBoothId())){
      criteria.andBoothIdEqualTo(electricboxImg.getBoothId());
    }
    if(electricboxImg.getBoothNo()!=null){
      criteria.andBoothNoLike("%"+electricboxImg.getBoothNo()+"%");
    }
    // Newest first; selectByExample is the first query since startPage, so the page applies to it.
    example.setOrderByClause("create_time desc");
    List<SmebElectricboxImg> list = electricboxImgMapper.selectByExample(example);
    return new PageInfo<>(list);
  }

  @Override
  public List<SmebElectricboxImg> findItem(SmebElectricboxImg electricboxImg, List<String> exhibitorUniqueIds) {
    SmebElectricboxImgExample example = new SmebElectricboxImgExample();
    SmebElectricboxImgExample.Criteria criteria = example.createCriteria();
    // Unlike findItemByPage, an empty or null id list drops the exhibitor filter, so the result
    // spans all exhibitors and is not paged.
    if (!CollectionUtils.isEmpty(exhibitorUniqueIds)) {
      criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds);
    }
    if (!StringUtils.isEmpty(electricboxImg.getComFullName())) {
      criteria.andComFullNameLike("%" + electricboxImg.getComFullName() + "%");
    }
    if (electricboxImg.getStartDate() != null) {
      criteria.andCreateTimeGreaterThanOrEqualTo(electricboxImg.getStartDate());
    }
    if (electricboxImg.getEndDate() != null) {
      criteria.andCreateTimeLessThan(electricboxImg.getEndDate());
    }
    if(StringUtil.isNotBlank(electricboxImg.getBoothId())){
      criteria.andBoothIdEqualTo(electricboxImg.getBoothId());
    }
    // Here the search key only matches company names and is ANDed with the other filters; booth
    // numbers are not searched by it.
    if(electricboxImg.getSearchKey() != null){
      criteria.andComFullNameLike("%" +electricboxImg.getSearchKey()+"%");
    }
    if(electricboxImg.getBoothNo()!=null){
      criteria.andBoothNoLike("%"+electricboxImg.getBoothNo()+"%");
    }
    if(electricboxImg.getStatus() != null){
      criteria.andStatusEqualTo(electricboxImg.getStatus());
    }
    example.setOrderByClause("create_time desc");
    List<SmebElectricboxImg> list = electricboxImgMapper.selectByExample(example);
    return list;
  }

  /**
   * 获取正常状态下配电箱信息
   *
   * @return
   */
  @Override
  public List<SmebElectricboxImg> listByUniqueIds(List<String> exhibitorUniqueIds) {
    // Returns an empty immutable list without querying, so no IN condition is built with no
    // values.
    if (CollectionUtils.isEmpty(exhibitorUniqueIds)) {
      return Collections.emptyList();
    }
    SmebElectricboxImgExample smebElectricboxImgExample = new SmebElectricboxImgExample();
    SmebElectricboxImgExample.Criteria criteria = smebElectricboxImgExample.createCriteria();
    criteria.andExhibitorUniqueIdIn(exhibitorUniqueIds).andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
    return electricboxImgMapper.selectByExample(smebElectricboxImgExample);
  }

  /**
   * 获取展商配电箱信息
   *
   * @param exhibitorUniqueId
   * @return
   */
  @Override
  public List<SmebElectricboxImg> listByUniqueId(String exhibitorUniqueId) {
    SmebElectricboxImgExample example = new SmebElectricboxImgExample();
    SmebElectricboxImgExample.Criteria criteria = example.createCriteria();
    // No status filter: rows already flagged as exceptions come back too, so create re-flags every
    // earlier upload.
    criteria.andExhibitorUniqueIdEqualTo(exhibitorUniqueId);
    return electricboxImgMapper.selectByExample(example);
  }

    /**
     * 更新展位信息
     *
     * @param uniqueId
     * @param boothId
     * @param boothNo
     * @param boothArea
     */
    @Override
    public void updateBooth(String uniqueId, String boothId, String boothNo, String boothArea) {
        // Only the booth fields and update time are set, so the selective update changes just
        // those columns; a null boothNo or boothArea leaves the stored value unchanged.
        SmebElectricboxImg smebElectricboxImg = new SmebElectricboxImg();
        smebElectricboxImg.setBoothId(boothId);
        smebElectricboxImg.setBoothArea(boothArea);
        smebElectricboxImg.setBoothNo(boothNo);
        smebElectricboxImg.setLastUpdateTime(new Date());
        SmebElectricboxImgExample example = new SmebElectricboxImgExample();
        // Matches every record of the exhibitor whatever its status, so exception rows also
        // receive the new booth.
        example.or().andExhibitorUniqueIdEqualTo(uniqueId);
        electricboxImgMapper.updateByExampleSelective(smebElectricboxImg,example);
    }

	@Override
	public List<ExhibitorProgressExcelVO> findUnSubmitElectricboxImgExhibitorList()
	{
		// ExhibitorConstant.YEAR is the only argument; the selection itself happens in the mapper
		// query.
		return electricboxImgMapper.selectUnSubmitElectricboxImgExhibitorList(ExhibitorConstant.YEAR);
	}

}
