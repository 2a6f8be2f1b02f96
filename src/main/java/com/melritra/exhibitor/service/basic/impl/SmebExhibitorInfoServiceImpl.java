/*
 * Stores and queries exhibitor records through a MyBatis mapper, mostly by building example
 * criteria from status, pid, year, number, booth and unique-id filters. It also pulls in the role,
 * exhibit, site-activity and service-order services to build paged lists and view objects. Each
 * paged method calls PageHelper.startPage right before the one mapper query it should limit,
 * because PageHelper applies to the next query run on the thread. Group and profile editing read
 * the current user from SessionUtil and write under that user's id. Detail views merge the current
 * record with the newest other record of the same base info id, taking the older record's values
 * where the current ones are missing.
 */
package com.melritra.exhibitor.service.basic.impl;

import cn.binarywang.wx.miniapp.api.WxMaQrcodeService;
import cn.binarywang.wx.miniapp.api.WxMaService;
import cn.hutool.core.date.DateUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoExample;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRole;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivity;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.constant.ExhibitorInfoConstant;
import com.melritra.exhibitor.common.context.SessionUtil;
import com.melritra.exhibitor.common.enums.ExhibitorApproveStatusEnum;
import com.melritra.exhibitor.common.utils.FileUtil;
import com.melritra.exhibitor.common.utils.SecurityUtil;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.basic.SmebExhibitorInfoMapper;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorGroupInfoDTO;
import com.melritra.exhibitor.dto.invoice.ExhibitOrderInvoiceDTO;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoRoleService;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.service.exhibitors.SmebSiteActivityService;
import com.melritra.exhibitor.service.reservation.SmebServiceOrderService;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;
import com.melritra.exhibitor.vo.exhibitors.SmebSiteActivityVO;
import com.melritra.exhibitor.vo.invoice.OrderInvoiceVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.example.common.exception.ServiceException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmebExhibitorInfoServiceImpl implements SmebExhibitorInfoService {

    private static final Logger log = LoggerFactory.getLogger(SmebExhibitorInfoServiceImpl.class);

    @Resource
    private SmebExhibitorInfoMapper smebExhibitorInfoMapper;
    @Resource
    private SmebExhibitorInfoRoleService smebExhibitorInfoRoleService;
    @Resource
    private SmebServiceOrderService smebServiceOrderService;
    @Resource
    private SmebExhibitorInfoExhibitService exhibitorInfoExhibitService;
    @Resource
    private SmebSiteActivityService siteActivityService;
    /**
     * Used only by createMiniQrCode to ask the mini-program API for an unlimited QR code.
     */
    @Resource
    private WxMaService wxMaService;

    @Override
    public PageInfo<SmebExhibitorInfo> findItemByPage(SmebExhibitorInfo smebExhibitorInfo) {
        // Delegates with external set to false, so the page number is passed to PageHelper
        // unchanged.
        return this.findItemByPage(smebExhibitorInfo, false);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> findItemByPage(SmebExhibitorInfo smebExhibitorInfo, boolean external) {
        // In external mode, page 1 only sets the external flag on the model for the mapper query.
        // Every later page is shifted back by one: a request for page 3 runs PageHelper page 2.
        // Callers get that shifted page number back in the PageInfo.
        if (smebExhibitorInfo.getPageNum() == 1 && external) {
            smebExhibitorInfo.setExternal(external);
        } else if (external) {
            smebExhibitorInfo.setPageNum(smebExhibitorInfo.getPageNum() - 1);
        }
        // startPage must stay directly before the selectByModel call, because only the next query
        // is paginated. The two setters below run no query, so they do not consume it.
        PageHelper.startPage(smebExhibitorInfo.getPageNum(), smebExhibitorInfo.getPageSize());
        // These overwrite any status or pid the caller set, so this query only returns
        // normal-status records with pid 0.
        smebExhibitorInfo.setStatus(ExhibitorConstant.STATUS_NORMAL);
        smebExhibitorInfo.setPid(0);
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByModel(smebExhibitorInfo);
        return new PageInfo<>(list);
    }

    @Override
    public SmebExhibitorInfo findById(Integer id) {
        return smebExhibitorInfoMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional
    public boolean save(SmebExhibitorInfo smebExhibitorInfo) {
        // insertSelective skips null fields, so columns left null on the object keep their
        // database defaults. True means at least one row was inserted.
        int i = smebExhibitorInfoMapper.insertSelective(smebExhibitorInfo);
        return i > 0;
    }

    /**
     * Returns the first normal-status match, or null if none. When several rows share the unique
     * id, which one comes first depends on the query's row order, because no order clause is set.
     */
    @Override
    public SmebExhibitorInfo findByUniqueId(String uniqueId) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByExample(example);
        if (ArrayUtil.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<SmebExhibitorInfo> selectByModel(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoMapper.selectByModel(smebExhibitorInfo);
    }

    @Override
    @Transactional
    public SmebExhibitorInfo saveOrUpdat(SmebExhibitorInfo smebExhibitorInfo) {
        Integer id = smebExhibitorInfo.getId();
        if (id == null) {
            // The role loop reads smebExhibitorInfo.getId() after this insert, so the role rows
            // point at whatever id the insert left on the object.
            smebExhibitorInfoMapper.insertSelective(smebExhibitorInfo);
            List<SmebExhibitorInfoRole> exhibitorInfoRoleList = smebExhibitorInfo.getExhibitorInfoRoleList();
            if (ArrayUtil.isNotEmpty(exhibitorInfoRoleList)) {
                for (SmebExhibitorInfoRole smebExhibitorInfoRole : exhibitorInfoRoleList) {
                    smebExhibitorInfoRole.setExhibitorInfoId(smebExhibitorInfo.getId());
                }
                smebExhibitorInfoRoleService.batchInsert(exhibitorInfoRoleList);
            }
        } else {
            // This calls update on this instance, not through the Spring proxy. It therefore joins
            // this method's transaction instead of starting its own. All existing roles for the id
            // are then deleted and the supplied list is inserted as given, so an empty or null
            // list leaves the record with no roles.
            update(smebExhibitorInfo);
            smebExhibitorInfoRoleService.deleteByEInfoId(id);
            List<SmebExhibitorInfoRole> exhibitorInfoRoleList = smebExhibitorInfo.getExhibitorInfoRoleList();
            if (ArrayUtil.isNotEmpty(exhibitorInfoRoleList)) {
                smebExhibitorInfoRoleService.batchInsert(exhibitorInfoRoleList);
            }
        }
        return smebExhibitorInfo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean update(SmebExhibitorInfo smebExhibitorInfo) {
        // The timestamp is set on the caller's object before the selective update, so it is always
        // written, even when no other field is non-null.
        smebExhibitorInfo.setLastUpdateTime(new Date());
        int i = smebExhibitorInfoMapper.updateByPrimaryKeySelective(smebExhibitorInfo);
        return i > 0;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveWithRoles(SmebExhibitorInfo smebExhibitorInfo) {
        // Roles are stamped with the new record's id and marked enabled before the batch insert.
        // The return value reflects only the main insert, not the role insert.
        int i = smebExhibitorInfoMapper.insertSelective(smebExhibitorInfo);
        List<SmebExhibitorInfoRole> exhibitorInfoRoleList = smebExhibitorInfo.getExhibitorInfoRoleList();
        if (ArrayUtil.isNotEmpty(exhibitorInfoRoleList)) {
            for (SmebExhibitorInfoRole smebExhibitorInfoRole : exhibitorInfoRoleList) {
                smebExhibitorInfoRole.setExhibitorInfoId(smebExhibitorInfo.getId());
                smebExhibitorInfoRole.setStatus(ExhibitorConstant.ENABLE);
            }
            smebExhibitorInfoRoleService.batchInsert(exhibitorInfoRoleList);
        }
        return i > 0;
    }

    @Override
    public List<SmebExhibitorInfo> listByPid(Integer userId) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();
        criteria.andPidEqualTo(userId);
        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public List<String> listUniqueIdByExhibit(List<String> exhibitName, Integer number, Integer year) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();
        if (!CollectionUtils.isEmpty(exhibitName)) {
            criteria.andExhibitNameIn(exhibitName);
        }
        if (number != null) {
            criteria.andNumberEqualTo(number);
        }
        if (year != null) {
            criteria.andYearEqualTo(year);
        }
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByExample(example);
        if (!CollectionUtils.isEmpty(list)) {
            return list.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        }
        return null;
    }

    @Override
    public List<String> listUniqueIdByExhibit(List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();
        if (!CollectionUtils.isEmpty(exhibitName)) {
            criteria.andExhibitNameIn(exhibitName);
        }
        if (number != null) {
            criteria.andNumberEqualTo(number);
        }
        if (year != null) {
            criteria.andYearEqualTo(year);
        }
        if (ArrayUtil.isNotEmpty(exhibitorIds)) {
            criteria.andExhibitorBaseinfoIdIn(exhibitorIds);
        }
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByExample(example);
        return list.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
    }

    @Override
    public List<String> listUniqueIdByExhibitAndBusinesss(List<String> exhibitName, Integer number, Integer year, String businessName) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();
        if (!CollectionUtils.isEmpty(exhibitName)) {
            criteria.andExhibitNameIn(exhibitName);
        }
        if (number != null) {
            criteria.andNumberEqualTo(number);
        }
        if (year != null) {
            criteria.andYearEqualTo(year);
        }
        if (StringUtil.isNotBlank(businessName)) {
            criteria.andBusinessNameLike(businessName);
        }
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByExample(example);
        if (!CollectionUtils.isEmpty(list)) {
            return list.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        }
        return null;
    }

    @Override
    public List<String> listUniqueIdByExhibitAndBoothId(List<String> exhibitName, Integer number, Integer year, String boothId, List<Integer> exhibitorIds, Boolean exclude, Integer status) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();
        if (!CollectionUtils.isEmpty(exhibitName)) {
            criteria.andExhibitNameIn(exhibitName);
        }
        if (number != null) {
            criteria.andNumberEqualTo(number);
        }
        if (year != null) {
            criteria.andYearEqualTo(year);
        }
        if (StringUtil.isNotBlank(boothId)) {
            criteria.andBoothIdEqualTo(boothId);
        }
        if (ArrayUtil.isNotEmpty(exhibitorIds)) {
            criteria.andExhibitorBaseinfoIdIn(exhibitorIds);
        }
        if (exclude) {
            criteria.andPidEqualTo(0);
        }
        if (Objects.nonNull(status)) {
            criteria.andStatusEqualTo(status);
        }
        return smebExhibitorInfoMapper.selectUniqueIdByExample(example);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> listExhibitorNoPower(SmebExhibitorInfo smebExhibitorInfo) {
        // The mapper query is paginated with the model's page number and size as given.
        PageHelper.startPage(smebExhibitorInfo.getPageNum(), smebExhibitorInfo.getPageSize());
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.listExhibitorNoPower(smebExhibitorInfo);
        return new PageInfo<>(list);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> findExhibitorInfoPage(SmebExhibitorInfo smebExhibitorInfo) {
        // Logs the whole request model as JSON before paging the mapper's findExhibitorInfoPage
        // query.
        log.info("请求参数：{}", JSON.toJSONString(smebExhibitorInfo));
        PageHelper.startPage(smebExhibitorInfo.getPageNum(), smebExhibitorInfo.getPageSize());
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.findExhibitorInfoPage(smebExhibitorInfo);
        return new PageInfo<>(list);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> findPageByKeyWord(SmebExhibitorInfo smebExhibitorInfo) {
        // Like findItemByPage, this forces normal status and pid 0 onto the caller's object before
        // the keyword query.
        PageHelper.startPage(smebExhibitorInfo.getPageNum(), smebExhibitorInfo.getPageSize());
        smebExhibitorInfo.setStatus(ExhibitorConstant.STATUS_NORMAL);
        smebExhibitorInfo.setPid(0);
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.findPageByKeyWord(smebExhibitorInfo);
        return new PageInfo<>(list);
    }

    @Override
    public List<SmebExhibitorInfo> listByNumber(Integer number) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();
        criteria.andNumberEqualTo(number);
        criteria.andEnableEqualTo(ExhibitorConstant.ENABLE);
        criteria.andApproveStatusEqualTo(ExhibitorInfoConstant.APPROVE_STATUS_YES);
        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> collectExhibitorPage(SmebExhibitorInfo smebExhibitorInfo) {
        PageHelper.startPage(smebExhibitorInfo.getPageNum(), smebExhibitorInfo.getPageSize());
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.or().andIdIn(smebExhibitorInfo.getIds());
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByExample(example);
        return new PageInfo<>(list);
    }

    @Override
    public List<SmebExhibitorInfo> listByIds(List<Integer> ids) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.or().andIdIn(ids);
        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public List<SmebExhibitorInfo> findExhibitorInfoList(SmebExhibitorInfo smebExhibitorInfo) {
        return smebExhibitorInfoMapper.findExhibitorInfoPage(smebExhibitorInfo);
    }

    @Override
    public List<String> listUniqueIdByExhibit(List<String> exhibitName, List<Integer> number, List<Integer> year, List<Integer> exhibitorIds) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria criteria = example.createCriteria();
        if (!CollectionUtils.isEmpty(exhibitName)) {
            criteria.andExhibitNameIn(exhibitName);
        }
        if (number != null) {
            criteria.andNumberIn(number);
        }
        if (year != null) {
            criteria.andYearIn(year);
        }
        if (ArrayUtil.isNotEmpty(exhibitorIds)) {
            criteria.andExhibitorBaseinfoIdIn(exhibitorIds);
        }
        criteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByExample(example);
        if (!CollectionUtils.isEmpty(list)) {
            return list.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
        }
        return null;
    }

    @Override
    public List<SmebExhibitorInfo> listByUniqueIds(List<String> uniqueIds) {
        // An empty or null input returns an immutable empty list without querying.
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return Collections.emptyList();
        }
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        // Filters on normal status and a pid equal to ExhibitorConstant.STATUS_NO, which is the
        // same constant saveGroupInfo writes as pid.
        example.createCriteria()
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL)
                .andUniqueIdIn(uniqueIds)
                .andPidEqualTo(ExhibitorConstant.STATUS_NO);
        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> exhibitorDimension(SmebExhibitorInfo smebExhibitorInfo, List<String> uniqueIds) {
        // The unique ids are placed on the model, and the shared findExhibitorInfoPage query is
        // paginated over it.
        PageHelper.startPage(smebExhibitorInfo.getPageNum(), smebExhibitorInfo.getPageSize());
        smebExhibitorInfo.setUniqueIds(uniqueIds);
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.findExhibitorInfoPage(smebExhibitorInfo);
        return new PageInfo<>(list);
    }

    @Override
    public Boolean updatePassword(SmebExhibitorInfo smebExhibitorInfo, String oldPassword) {
        try {
            boolean result = true;
            // The new password on the caller's object is replaced with its uppercased encrypted
            // form before the update. The old password is encrypted and uppercased the same way so
            // it can match the stored column value.
            smebExhibitorInfo.setPassword(SecurityUtil.encrypt(smebExhibitorInfo.getPassword()).toUpperCase());
            SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
            SmebExhibitorInfoExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andIdEqualTo(smebExhibitorInfo.getId());
            createCriteria.andPasswordEqualTo(SecurityUtil.encrypt(oldPassword).toUpperCase());
            // Only rows matching both the id and the stored old password are updated. Each
            // non-null field of the object is written, not only the password.
            int count = smebExhibitorInfoMapper.updateByExampleSelective(smebExhibitorInfo, example);
            if (count <= 0) {
                result = false;
            }
            return result;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public SmebExhibitorInfo findByOpenId(String openId) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andOpenIdLike("%" + openId + "%");
        example.setOrderByClause("last_login_time desc");
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByExample(example);
        if (ArrayUtil.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<SmebExhibitorInfo> listNoWorksheetTask(Integer smebWorksheetId) {
        return smebExhibitorInfoMapper.listNoWorksheetTask(smebWorksheetId);
    }

    @Override
    public List<SmebExhibitorInfo> listBoothExhibitor() {
        return smebExhibitorInfoMapper.listBoothExhibitor(ExhibitorConstant.NUMBER);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> unPaidAmountPage(SmebExhibitorInfo smebExhibitorInfo) {
        PageHelper.startPage(smebExhibitorInfo.getPageNum(), smebExhibitorInfo.getPageSize());
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.unPaidAmountPage(smebExhibitorInfo);
        PageInfo<SmebExhibitorInfo> page = new PageInfo<>(list);
        for (SmebExhibitorInfo smebExhibitorInfo1 : page.getList()) {
            int unpaidAmount = smebServiceOrderService.unpaidAmount(smebExhibitorInfo1.getUniqueId());
            smebExhibitorInfo1.setUnPaidAmountSmeb(unpaidAmount);
        }
        return page;
    }

    @Override
    public List<SmebExhibitorInfo> exhibitorListBySearchKey(String searchKey) {
        return smebExhibitorInfoMapper.exhibitorListBySearchKey(searchKey, ExhibitorConstant.NUMBER);
    }

    @Override
    public List<SmebExhibitorInfo> listByBoothExhibitor() {
        return smebExhibitorInfoMapper.listByBoothExhibitor();
    }

    @Override
    public List<String> listBiaoTan() {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.or().andBoothTypeEqualTo(1);
        List<SmebExhibitorInfo> list = smebExhibitorInfoMapper.selectByExample(example);
        return list.stream().map(SmebExhibitorInfo::getUniqueId).collect(Collectors.toList());
    }

    @Override
    public SmebExhibitorInfo oldInfoByExhibitorId(Integer exhibitorInfoId, Integer id) {
        if (Objects.isNull(exhibitorInfoId)) {
            return null;
        }
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        SmebExhibitorInfoExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andExhibitorBaseinfoIdEqualTo(exhibitorInfoId)
                .andPidEqualTo(ExhibitorConstant.STATUS_NO);
        if (id != null) {
            createCriteria.andIdNotEqualTo(id);
        }
        createCriteria.andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);
        example.setOrderByClause("create_time desc");
        List<SmebExhibitorInfo> infos = smebExhibitorInfoMapper.selectByExample(example);
        if (!CollectionUtils.isEmpty(infos)) {
            return infos.get(0);
        }
        return null;
    }

    @Override
    public void addWaitConfirmMoney(String uniqueId, Integer money) {
        smebExhibitorInfoMapper.addWaitConfirmMoney(uniqueId, money);
    }

    @Override
    public int reduceWaitConfirmMoney(String uniqueId, Integer money) {
        return smebExhibitorInfoMapper.reduceWaitConfirmMoney(uniqueId, money);
    }

    @Override
    public int subtractWaitConfirmMoney(String uniqueId, Integer money) {
        return smebExhibitorInfoMapper.subtractWaitConfirmMoney(uniqueId, money);
    }

    @Override
    public void updateByUniqueId(SmebExhibitorInfo info) {
        info.setLastUpdateTime(new Date());
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.or().andUniqueIdEqualTo(info.getUniqueId());
        smebExhibitorInfoMapper.updateByExampleSelective(info, example);
    }

    @Override
    public SmebExhibitorInfo findByBaseInfoId(Integer exhibitorBaseInfoId) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.createCriteria().andExhibitorBaseinfoIdEqualTo(exhibitorBaseInfoId);
        List<SmebExhibitorInfo> exhibitorInfos = smebExhibitorInfoMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(exhibitorInfos)) {
            return null;
        }
        return exhibitorInfos.get(0);
    }

    @Override
    public void rollbackConfirmMoney(String uniqueId, Integer money) {
        smebExhibitorInfoMapper.rollbackConfirmMoney(uniqueId, money);
    }

    @Override
    public void addWaitConfirmTotalMoney(String uniqueId, Integer confirmMoney) {
        smebExhibitorInfoMapper.addWaitConfirmTotalMoney(uniqueId, confirmMoney);
    }

    @Override
    public void subtractWaitConfirmTotalMoney(String uniqueId, Integer confirmMoney) {
        smebExhibitorInfoMapper.subtractWaitConfirmTotalMoney(uniqueId, confirmMoney);
    }

    @Override
    public List<SmebExhibitorInfo> findByExhibitorBaseInfoIds(List<Integer> exhibitorBaseInfoIdList) {
        if (CollectionUtils.isEmpty(exhibitorBaseInfoIdList)) {
            return Collections.emptyList();
        }
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.createCriteria()
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL)
                .andPidEqualTo(0)
                .andNumberEqualTo(ExhibitorConstant.NUMBER)
                .andExhibitorBaseinfoIdIn(exhibitorBaseInfoIdList);
        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public ExhibitorInfoVO findExhibitorInfo(SmebExhibitorInfo record) {
        List<SmebExhibitorInfo> exhibitorInfoList = smebExhibitorInfoMapper.selectByModel(record);
        if (CollectionUtils.isEmpty(exhibitorInfoList)) {
            return null;
        }
        SmebExhibitorInfo smebExhibitorInfo = exhibitorInfoList.get(0);
        ExhibitorInfoVO vo = new ExhibitorInfoVO();
        vo.conversion(smebExhibitorInfo);
        SmebExhibitorInfo oldSmebExhibitorInfo = oldInfoByExhibitorId(smebExhibitorInfo.getExhibitorBaseinfoId(), smebExhibitorInfo.getId());
        String exhibitsCategory = null;
        // Category falls back to the older record when the current one is empty. Application
        // industry has no fallback and stays unset on the view when empty.
        if (!StringUtil.isEmpty(smebExhibitorInfo.getExhibitsCategory())) {
            exhibitsCategory = smebExhibitorInfo.getExhibitsCategory();
        } else if (oldSmebExhibitorInfo != null && !StringUtil.isEmpty(oldSmebExhibitorInfo.getExhibitsCategory())) {
            exhibitsCategory = oldSmebExhibitorInfo.getExhibitsCategory();
        }
        List<String> exhibitCategoryList = ArrayStrToList(exhibitsCategory);
        vo.setExhibitsCategorys(exhibitCategoryList);
        if (!StringUtil.isEmpty(smebExhibitorInfo.getApplicationIndustry())) {
            String applicationIndustry = smebExhibitorInfo.getApplicationIndustry();
            List<String> applicationIndustryList = ArrayStrToList(applicationIndustry);
            vo.setApplicationIndustrys(applicationIndustryList);
        }
        // When the current record has no exhibits, the older record's exhibit entities are copied
        // into view objects instead. Site activities always come from the current id only.
        List<ExhibitorInfoExhibitVO> exhibitorInfoExhibits = exhibitorInfoExhibitService
                .getExhibitorInfoExhibitVOByExhibitorId(smebExhibitorInfo.getId());
        if (CollectionUtils.isEmpty(exhibitorInfoExhibits)
                && oldSmebExhibitorInfo != null) {
            exhibitorInfoExhibits = exhibitorInfoExhibitService.listByExhibitorId(oldSmebExhibitorInfo.getId())
                    .stream()
                    .map(obj -> CglibUtil.copy(obj, ExhibitorInfoExhibitVO.class))
                    .collect(Collectors.toList());
        }
        vo.setExhibitList(exhibitorInfoExhibits);
        vo.setSiteActivityList(siteActivityService.findVOByExhibitorId(smebExhibitorInfo.getId()));
        // Any field still null on the view after conversion is taken from the older record.
        if (oldSmebExhibitorInfo != null) {
            fillProperties(vo, oldSmebExhibitorInfo);
        }
        return vo;
    }

    @Override
    public List<SmebExhibitorInfo> findByUserName(String username, Integer year) {
        return smebExhibitorInfoMapper.findByUserName(username, year);
    }

    @Override
    public List<SmebExhibitorInfo> findByNumber(Integer number) {
        return smebExhibitorInfoMapper.findAllByNumber(number);
    }

    @Override
    public List<String> findUniqueIdByBoothId(String boothId) {
        return smebExhibitorInfoMapper.findUniqueIdByBoothId(boothId, ExhibitorConstant.NUMBER);
    }

    @Override
    public List<SmebExhibitorInfo> findByNumberAndBoothId(Integer number, String boothId) {
        return smebExhibitorInfoMapper.findAllByNumberAndBoothId(number, boothId);
    }

    @Override
    public void saveDraft(String draft, Integer id) {
        smebExhibitorInfoMapper.saveDraft(draft, id);
    }

    @Override
    public void clearDraft(Integer id) {
        smebExhibitorInfoMapper.clearDraft(id);
    }

    @Override
    public List<SmebExhibitorInfo> findByIds(List<Integer> ids) {
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.createCriteria()
                .andIdIn(ids)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL);

        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public SmebExhibitorInfo findByBoothNo(String boothNo) {
        return smebExhibitorInfoMapper.selectByBoothNo(boothNo, ExhibitorConstant.NUMBER);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveGroupInfo(List<ExhibitorGroupInfoDTO> exhibitorInfoList) {
        UserSession session = SessionUtil.getCurrentSession();
        //删除组内人员
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        // This filter matches the one in getGroupInfo, so it deletes exactly the rows getGroupInfo
        // returns. The session user's own record is excluded.
        example.createCriteria()
                .andBusinessNameEqualTo(session.getBusinessName())
                .andYearEqualTo(ExhibitorConstant.YEAR)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL)
                .andPidEqualTo(ExhibitorConstant.STATUS_NO)
                .andApproveStatusEqualTo(ExhibitorApproveStatusEnum.NO_NEED_APPROVE.getStatus())
                .andIdNotEqualTo(session.getUserId());

        // The deletion runs before the booth-number check, so members being replaced do not count
        // as duplicates. If the check throws, the rollback brings the deleted rows back.
        smebExhibitorInfoMapper.deleteByExample(example);
        List<String> boothNos = exhibitorInfoList.stream().map(ExhibitorGroupInfoDTO::getBoothNo).collect(Collectors.toList());
        // Submitted booth numbers are compared only against stored normal-status rows of the
        // current year, not against each other. Any hit aborts the whole save, and the error
        // message lists the clashing numbers joined by commas.
        List<SmebExhibitorInfo> exhibitorInfos = findByBoothNos(boothNos);
        if (!CollectionUtils.isEmpty(exhibitorInfos)) {
            String repeatBoothNo = exhibitorInfos.stream().map(SmebExhibitorInfo::getBoothNo).collect(Collectors.joining(","));
            throw new ServiceException("展位号重复,请重新填写：" + repeatBoothNo);
        }

        for (ExhibitorGroupInfoDTO exhibitorGroupInfoDTO : exhibitorInfoList) {
            // Each copied member is forced to normal status, no-approval-needed, the current year
            // and number, and the session's business name and booth id. A blank booth number falls
            // back to the session's booth number.
            SmebExhibitorInfo smebExhibitorInfo = CglibUtil.copy(exhibitorGroupInfoDTO, SmebExhibitorInfo.class);
            smebExhibitorInfo.setStatus(ExhibitorConstant.STATUS_NORMAL);
            smebExhibitorInfo.setApproveStatus(ExhibitorApproveStatusEnum.NO_NEED_APPROVE.getStatus());
            smebExhibitorInfo.setYear(ExhibitorConstant.YEAR);
            smebExhibitorInfo.setNumber(ExhibitorConstant.NUMBER);
            smebExhibitorInfo.setPid(ExhibitorConstant.STATUS_NO);
            smebExhibitorInfo.setBoothNo(StringUtils.isNotBlank(exhibitorGroupInfoDTO.getBoothNo()) ? exhibitorGroupInfoDTO.getBoothNo() : session.getBoothNo());
            smebExhibitorInfo.setBusinessName(session.getBusinessName());
            smebExhibitorInfo.setBoothId(session.getBoothId());
            SupplementBasicUtil.supplementBasic(smebExhibitorInfo, session);
            smebExhibitorInfoMapper.insertSelective(smebExhibitorInfo);
        }
    }

    /**
     * The empty check keeps the query from running with an empty IN list and returns an immutable
     * empty list instead.
     */
    private List<SmebExhibitorInfo> findByBoothNos(List<String> boothNos) {

        if (CollectionUtils.isEmpty(boothNos)) {
            return Collections.emptyList();
        }

        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.createCriteria()
                .andBoothNoIn(boothNos)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL)
                .andYearEqualTo(ExhibitorConstant.YEAR);

        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public List<SmebExhibitorInfo> getGroupInfo(String boothNo) {
        UserSession session = SessionUtil.getCurrentSession();
        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.createCriteria()
                .andBusinessNameEqualTo(session.getBusinessName())
                .andYearEqualTo(ExhibitorConstant.YEAR)
                .andStatusEqualTo(ExhibitorConstant.STATUS_NORMAL)
                .andPidEqualTo(ExhibitorConstant.STATUS_NO)
                .andApproveStatusEqualTo(ExhibitorApproveStatusEnum.NO_NEED_APPROVE.getStatus())
                .andIdNotEqualTo(session.getUserId());
        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public List<OrderInvoiceVO> findExhibitOrderInvoicePage(ExhibitOrderInvoiceDTO exhibitOrderInvoiceDTO) {
        return smebExhibitorInfoMapper.findExhibitOrderInvoicePage(exhibitOrderInvoiceDTO);
    }

    @Override
    public List<SmebExhibitorInfo> findByUniqueIds(List<String> uniqueIds) {
        if (CollectionUtils.isEmpty(uniqueIds)) {
            return Collections.emptyList();
        }

        SmebExhibitorInfoExample example = new SmebExhibitorInfoExample();
        example.createCriteria()
                .andUniqueIdIn(uniqueIds);
        return smebExhibitorInfoMapper.selectByExample(example);
    }

    @Override
    public PageInfo<ExhibitorInfoVO> findOnlineExhibitorList(SmebExhibitorInfo smebExhibitorInfo) {
        // A missing year defaults to the current ExhibitorConstant.YEAR and is written onto the
        // caller's model.
        if (Objects.isNull(smebExhibitorInfo.getYear())) {
            smebExhibitorInfo.setYear(ExhibitorConstant.YEAR);
        }

        List<Integer> approveStatusList = new ArrayList<>();
        // With the English flag set, only records with the full pass status are listed. Otherwise
        // records with either the Chinese pass status or the full pass status are listed.
        if (Objects.nonNull(smebExhibitorInfo.getHasIntroduceEn()) && smebExhibitorInfo.getHasIntroduceEn()) {
            //只有英文
            approveStatusList.add(ExhibitorConstant.EXHIBITOR_APPROVE_STATUS_PASS);
        } else {
            //有中文
            approveStatusList.add(ExhibitorConstant.EXHIBITOR_APPROVE_STATUS_CHINESE_PASS);
            approveStatusList.add(ExhibitorConstant.EXHIBITOR_APPROVE_STATUS_PASS);
        }
        smebExhibitorInfo.setApproveStatusList(approveStatusList);

        PageInfo<SmebExhibitorInfo> page;
        String applicationIndustry = smebExhibitorInfo.getApplicationIndustry();
        String exhibitionAreaClassify = smebExhibitorInfo.getExhibitionAreaClassify();
        String countryName = smebExhibitorInfo.getCountryName();
        String searchKey = smebExhibitorInfo.getSearchKey();
        // When the industry, area, country and search key are all blank, the external paging mode
        // of findItemByPage is used. When any of them is present, pages are passed through
        // unchanged.
        if (StringUtils.isAllBlank(applicationIndustry, exhibitionAreaClassify, countryName, searchKey)) {
            //没有用户主动筛选
            page = findItemByPage(smebExhibitorInfo, true);
        } else {
            page = findItemByPage(smebExhibitorInfo);
        }
        // An empty page returns a fresh, empty PageInfo, and the exhibit lookup is skipped.
        if (CollectionUtils.isEmpty(page.getList())) {
            return new PageInfo<>();
        }
        List<Integer> exhibitorIds = page.getList().stream().map(SmebExhibitorInfo::getId).collect(Collectors.toList());
        // Loads the exhibits for every exhibitor on the page in one call and groups them by
        // exhibitor id. Each view can then pick its own exhibits without another query.
        Map<Integer, List<SmebExhibitorInfoExhibit>> exhibitorExhibitMap = exhibitorInfoExhibitService
                .findByExhibitorIds(exhibitorIds)
                .stream()
                .collect(Collectors.groupingBy(SmebExhibitorInfoExhibit::getExhibitorInfoId));
        List<ExhibitorInfoVO> exhibitorInfoVOList = page.getList().stream().map(info -> {
            ExhibitorInfoVO vo = CglibUtil.copy(info, ExhibitorInfoVO.class);
            if (StringUtils.isNotBlank(info.getApplicationIndustry())) {
                // The stored industry column holds a JSON array of strings and is shown joined
                // with commas. For example, ["A","B"] becomes "A,B".
                vo.setApplicationIndustry(String.join(",", JSONArray.parseArray(info.getApplicationIndustry(), String.class)));
            }

            vo.setBrandNames(parseBrandName(info.getBrandName()));
            String applicationIndustryEn = info.getApplicationIndustryEn();
            // The literal text "null" is treated as missing, as well as blank values.
            if (StringUtils.isNotBlank(applicationIndustryEn) && !applicationIndustryEn.equals("null")) {
                vo.setApplicationIndustryEn(String.join(",", JSONArray.parseArray(applicationIndustryEn, String.class)));
            }
            vo.setBrandNameEns(parseBrandName(info.getBrandNameEn()));
            // Keeps at most three exhibits per exhibitor, ordered by type ascending. An exhibitor
            // with no exhibits gets an empty list.
            List<ExhibitorInfoExhibitVO> exhibitList = exhibitorExhibitMap.getOrDefault(info.getId(), Collections.emptyList())
                    .stream()
                    .sorted(Comparator.comparingInt(SmebExhibitorInfoExhibit::getType))
                    .skip(0)
                    .limit(3)
                    .map(exhibit -> CglibUtil.copy(exhibit, ExhibitorInfoExhibitVO.class))
                    .collect(Collectors.toList());
            vo.setExhibitList(exhibitList);
            return vo;
        }).collect(Collectors.toList());
        // A PageInfo built over a plain list would report that list's size as the total and one
        // page. The original page's total, number, size and page count are copied over so the
        // client sees the real paging.
        PageInfo<ExhibitorInfoVO> exhibitorInfoVOPageInfo = new PageInfo<>(exhibitorInfoVOList);
        exhibitorInfoVOPageInfo.setTotal(page.getTotal());
        exhibitorInfoVOPageInfo.setPageNum(page.getPageNum());
        exhibitorInfoVOPageInfo.setPageSize(page.getPageSize());
        exhibitorInfoVOPageInfo.setPages(page.getPages());
        return exhibitorInfoVOPageInfo;
    }

    /**
     * Expects a JSON array of objects and returns their "name" values. For example,
     * [{"name":"X"},{"name":"Y"}] gives ["X","Y"]. Blank input or the text "null" gives an empty
     * list, and an element that is not an object fails the cast.
     */
    private List<String> parseBrandName(String brandName) {

        if (StringUtils.isNotBlank(brandName) && !brandName.equals("null")) {
            JSONArray jsonArray = JSON.parseArray(brandName);
            return jsonArray.stream()
                    .map(obj -> {
                        JSONObject jsonObject = (JSONObject) obj;
                        return jsonObject.getString("name");
                    })
                    .collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    @Override
    public ExhibitorInfoVO findOnlineExhibitorDetail(Integer id) {
        // Loads by primary key with no status check. Returns null only when the id does not exist.
        SmebExhibitorInfo info = smebExhibitorInfoMapper.selectByPrimaryKey(id);
        if (Objects.isNull(info)) {
            return null;
        }
        ExhibitorInfoVO vo = CglibUtil.copy(info, ExhibitorInfoVO.class);
        vo.setBrandNames(parseBrandName(info.getBrandName()));
        // In the detail view, industries stay a list, while the English industries are joined into
        // one comma-separated string.
        if (StringUtils.isNotBlank(info.getApplicationIndustry())) {
            vo.setApplicationIndustrys(JSON.parseArray(info.getApplicationIndustry(), String.class));
        }
        String applicationIndustryEn = info.getApplicationIndustryEn();
        if (StringUtils.isNotBlank(applicationIndustryEn) && !applicationIndustryEn.equals("null")) {
            vo.setApplicationIndustryEn(String.join(",", JSONArray.parseArray(applicationIndustryEn, String.class)));
        }
        vo.setBrandNameEns(parseBrandName(info.getBrandNameEn()));
        List<SmebSiteActivity> siteActivityList = siteActivityService.findByExhibitorId(id);
        // Activity start and end times are formatted with Hutool's date-time format, yyyy-MM-dd
        // HH:mm:ss.
        List<SmebSiteActivityVO> activityVOList = siteActivityList.stream()
                .map(smebSiteActivityDTO -> SmebSiteActivityVO.builder()
                        .id(smebSiteActivityDTO.getId())
                        .title(smebSiteActivityDTO.getTitle())
                        .titleName(smebSiteActivityDTO.getTitleName())
                        .startTime(DateUtil.formatDateTime(smebSiteActivityDTO.getStartTime()))
                        .endTime(DateUtil.formatDateTime(smebSiteActivityDTO.getEndTime()))
                        .build()).collect(Collectors.toList());
        vo.setSiteActivityDTOList(activityVOList);

        // Unlike the list view, the detail view returns every exhibit, with no type ordering or
        // limit of three.
        List<SmebExhibitorInfoExhibit> exhibits = exhibitorInfoExhibitService.listByExhibitorId(id);
        List<ExhibitorInfoExhibitVO> exhibitorInfoExhibitVOList = exhibits.stream()
                .map(exhibit -> CglibUtil.copy(exhibit, ExhibitorInfoExhibitVO.class))
                .collect(Collectors.toList());
        vo.setExhibitList(exhibitorInfoExhibitVOList);
        return vo;
    }

    @Override
    public List<OrderInvoiceVO> findInvoiceExcelList(ExhibitOrderInvoiceDTO exhibitOrderInvoiceDTO) {
        return smebExhibitorInfoMapper.selectInvoiceExcelList(exhibitOrderInvoiceDTO);
    }

    @Override
    public List<ExhibitorProgressExcelVO> findUnSubmitInfoList() {
        return smebExhibitorInfoMapper.selectUnSubmitInfoList(ExhibitorConstant.YEAR);
    }

    @Override
    public void updateSynthesisVideoUrl(Integer id, String synthesisVideoUrl) {
        smebExhibitorInfoMapper.updateSynthesisVideoUrl(id, synthesisVideoUrl);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateExhibitorInfo(SmebExhibitorInfo exhibitorInfo) {

        // List fields are stored as JSON array strings, and only when the list is non-empty.
        // Otherwise the existing string field on the object is left as it is.
        if (ArrayUtil.isNotEmpty(exhibitorInfo.getApplicationIndustrys())) {
            exhibitorInfo.setApplicationIndustry(JSON.toJSONString(exhibitorInfo.getApplicationIndustrys()));
        }

        if (ArrayUtil.isNotEmpty(exhibitorInfo.getExhibitsCategorys())) {
            exhibitorInfo.setExhibitsCategory(JSON.toJSONString(exhibitorInfo.getExhibitsCategorys()));
        }

        String exhibitionAreaClassify = exhibitorInfo.getExhibitionAreaClassify();
        // Validation runs before any write, so a missing exhibition area throws without touching
        // activities or exhibits.
        if (StringUtils.isBlank(exhibitionAreaClassify)) {
            throw new ServiceException("所属展区不能为空");
        }
        UserSession session = SessionUtil.getCurrentSession();
        // Activities are saved under the session user id, which replaces the id from the request.
        exhibitorInfo.setId(session.getUserId());
        siteActivityService.saveBatch(exhibitorInfo.getSiteActivityList(), exhibitorInfo.getId());

        // Exhibits are saved as given, without being re-stamped with the session user's id here.
        exhibitorInfoExhibitService.batchSave(exhibitorInfo.getExhibitList());
        if (StringUtils.isBlank(exhibitorInfo.getMpcodeUrl())) {
            // A QR code is generated only when no URL is present. If generation fails, the URL
            // stays null and is returned as null after a successful update.
            exhibitorInfo.setMpcodeUrl(createMiniQrCode());
        }
        SupplementBasicUtil.supplementLastUpdate(exhibitorInfo);
        // A Chinese introduction sets the pending-approval status. An English-only introduction
        // sets the Chinese-passed status. When both are blank, the approval status on the object
        // is left unchanged.
        if (StringUtils.isNotBlank(exhibitorInfo.getIntroduce())) {
            exhibitorInfo.setApproveStatus(ExhibitorInfoConstant.APPROVE_STATUS_NO);//待审批
        } else if (StringUtils.isNotBlank(exhibitorInfo.getIntroduceEn())) {
            exhibitorInfo.setApproveStatus(ExhibitorInfoConstant.APPROVE_STATUS_CHINESE_YES);//中文信息通过
        }
        //目前id和userId相同
        exhibitorInfo.setId(session.getUserId());
        // The call to update on this instance runs inside this method's transaction and refreshes
        // the last-update time. The saved draft is cleared only after a row was actually updated.
        if (update(exhibitorInfo)) {
            this.clearDraft(exhibitorInfo.getId());
            return exhibitorInfo.getMpcodeUrl();
        }
        return null;
    }

    @Override
    public Boolean updateHasDownloadSynthesisVideo(Integer id) {
        // True when at least one row was updated for the id.
        return smebExhibitorInfoMapper.updateHasDownloadSynthesisVideo(id) > 0;
    }


    /**
     * Requests an unlimited mini-program code whose scene is "id=" followed by the session user
     * id, pointing at the exhibitor details page. The file is turned into a URL. Any failure is
     * logged and gives null.
     */
    private String createMiniQrCode() {
        WxMaQrcodeService wxMaQrcodeService = wxMaService.getQrcodeService();
        String fileUrl = null;
        try {
            File file = wxMaQrcodeService.createWxaCodeUnlimit("id=" + SessionUtil.getCurrentSession().getUserId().toString()
                    , "pages/exhibitor/details/index");
            fileUrl = FileUtil.getFileUrl(file);
        } catch (Exception e) {
            log.error(e.getMessage(), e);

        }
        return fileUrl;
    }


    /**
     * A field is taken from the older record only when the view's value is null. An empty string
     * counts as present: a view introduce of "" stays "", while a null introduce takes the older
     * text.
     */
    private void fillProperties(ExhibitorInfoVO vo, SmebExhibitorInfo oldSmebExhibitorInfo) {
        vo.setLogoUrl(vo.getLogoUrl() != null ? vo.getLogoUrl() : oldSmebExhibitorInfo.getLogoUrl());
        vo.setIntroduce(vo.getIntroduce() != null ? vo.getIntroduce() : oldSmebExhibitorInfo.getIntroduce());
        vo.setIntroduceEn(vo.getIntroduceEn() != null ? vo.getIntroduceEn() : oldSmebExhibitorInfo.getIntroduceEn());
        vo.setMainProduct(vo.getMainProduct() != null ? vo.getMainProduct() : oldSmebExhibitorInfo.getMainProduct());
        vo.setMainProductEn(vo.getMainProductEn() != null ? vo.getMainProductEn() : oldSmebExhibitorInfo.getMainProductEn());
        vo.setBrandName(vo.getBrandName() != null ? vo.getBrandName() : oldSmebExhibitorInfo.getBrandName());
        vo.setAdvantage(vo.getAdvantage() != null ? vo.getAdvantage() : oldSmebExhibitorInfo.getAdvantage());

        vo.setApplicationIndustryEn(vo.getApplicationIndustryEn() != null ? vo.getApplicationIndustryEn() : oldSmebExhibitorInfo.getApplicationIndustryEn());
        vo.setBrandNameEn(vo.getBrandNameEn() != null ? vo.getBrandNameEn() : oldSmebExhibitorInfo.getBrandNameEn());

        vo.setComBusinessName(vo.getComBusinessName() != null ? vo.getComBusinessName() : oldSmebExhibitorInfo.getComBusinessName());
        vo.setComBusinessNameEn(vo.getComBusinessNameEn() != null ? vo.getComBusinessNameEn() : oldSmebExhibitorInfo.getComBusinessNameEn());

        vo.setComBusinessWebsite(vo.getComBusinessWebsite() != null ? vo.getComBusinessWebsite() : oldSmebExhibitorInfo.getComBusinessWebsite());
        vo.setComBusinessAddress(vo.getComBusinessAddress() != null ? vo.getComBusinessAddress() : oldSmebExhibitorInfo.getComBusinessAddress());
        vo.setComBusinessAddressEn(vo.getComBusinessAddressEn() != null ? vo.getComBusinessAddressEn() : oldSmebExhibitorInfo.getComBusinessAddressEn());

        vo.setComBusinessTelphone(vo.getComBusinessTelphone() != null ? vo.getComBusinessTelphone() : oldSmebExhibitorInfo.getComBusinessTelphone());
        vo.setComBusinessFax(vo.getComBusinessFax() != null ? vo.getComBusinessFax() : oldSmebExhibitorInfo.getComBusinessFax());
    }

    /**
     * Parses a JSON array string into the string form of each element. For example, ["a","b"]
     * gives [a, b]. Blank or malformed input gives an empty list, and malformed input is also
     * logged.
     */
    private List<String> ArrayStrToList(String exhibitsCategory) {
        if (StringUtils.isBlank(exhibitsCategory)) {
            return Collections.emptyList();
        }

        try {
            JSONArray jsonArray = JSON.parseArray(exhibitsCategory);
            return jsonArray.stream()
                    .map(Object::toString)
                    .collect(Collectors.toList());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }
}
