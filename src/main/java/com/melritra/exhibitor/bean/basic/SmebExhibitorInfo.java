/*
 * Carries one exhibitor account record as a Lombok data bean, so getters, setters, equals,
 * hashCode and toString are generated from the fields below, and Swagger reads the
 * ApiModelProperty labels for API docs. Beside the stored columns it holds list-valued query
 * filters, nested catalogue and activity lists, and per-task completion flags. The only
 * hand-written behaviour is conversion(), which projects the account's identity, company, booth,
 * contact and role fields into a new UserSession. Every other field, including password and the
 * approval data, stays out of that session.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivity;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 展商表
 * SmebExhibitorInfo
 */
@Data
@ApiModel
public class SmebExhibitorInfo extends BaseBean {

    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("父id")
    private Integer pid;

    /**
     * Points at a row of smdm_exhibitor_baseinfo by its id. The plural exhibitorBaseinfoIds below
     * is a separate field.
     */
    @ApiModelProperty("展商id（smdm_exhibitor_baseinfo.id）")
    private Integer exhibitorBaseinfoId;

    @ApiModelProperty("用户名")
    private String username;

    /**
     * conversion() does not copy this field, so code that works only from the UserSession has no
     * password to read.
     */
    @ApiModelProperty("密码")
    private String password;

    @ApiModelProperty("")
    private String uniqueId;

    @ApiModelProperty("公司名")
    private String businessName;

    @ApiModelProperty("公司名简称")
    private String businessNameShort;

    @ApiModelProperty("公司英文名称")
    private String businessNameEn;

    @ApiModelProperty("logo地址")
    private String logoUrl;

    @ApiModelProperty("联系人")
    private String contactName;

    @ApiModelProperty("联系人手机")
    private String contactMobile;

    @ApiModelProperty("联系人邮箱")
    private String contactEmail;

    @ApiModelProperty("会刊公司名")
    private String comBusinessName;

    @ApiModelProperty("会刊公司名")
    private String comBusinessNameEn;

    @ApiModelProperty("会刊公司座机")
    private String comBusinessTelphone;

    @ApiModelProperty("会刊公司地址")
    private String comBusinessAddress;

    @ApiModelProperty("会刊公司英文地址")
    private String comBusinessAddressEn;

    @ApiModelProperty("会刊公司网址")
    private String comBusinessWebsite;

    @ApiModelProperty("会刊公司传真")
    private String comBusinessFax;


    @ApiModelProperty("品牌名称")
    private String brandName;

    @ApiModelProperty("品牌名称-英文")
    private String brandNameEn;

    @ApiModelProperty("展品类别")
    private String exhibitsCategory;

    /**
     * Stored as a boxed Integer, with 0 for no and 1 for yes as its label states. It can also be
     * null when the column was never set.
     */
    @ApiModelProperty("知名品牌（0：否，1：是）")
    private Integer isBrands;

    @ApiModelProperty("人气企业")
    private Integer isPopularBusiness;

    @ApiModelProperty("优势")
    private String advantage;

    @ApiModelProperty("应用行业")
    private String applicationIndustry;

    @ApiModelProperty("展区分类")
    private String exhibitionAreaClassify;

    /**
     * SmebExhibitorInfoExhibit.number carries the same edition label.
     */
    @ApiModelProperty("届数")
    private Integer number;

    @ApiModelProperty("年份")
    private Integer year;
    @ApiModelProperty("展会名（合同需要）")
    private String exhibitTitle;

    @ApiModelProperty("展会名称")
    private String exhibitName;

    @ApiModelProperty("展会时间")
    private String exhibitTime;

    @ApiModelProperty("展会地点")
    private String exhibitAddress;

    @ApiModelProperty("主办方公司网址")
    private String sponsorWebsite;

    @ApiModelProperty("")
    private Integer countryId;

    @ApiModelProperty("")
    private String countryName;

    /**
     * Account enabling is kept here, apart from both the status field further down and
     * approveStatus. None of the three is set from another in this class, so each must be written
     * on its own.
     */
    @ApiModelProperty("是否开通")
    private Integer enable;

    /**
     * Both -1 and 0 are distinct not-yet-approved states, so a check for only one of them misses
     * rows in the other.
     */
    @ApiModelProperty("审批状态 -1-未审批 0-初始化状态 1-审批通过 2-审批拒绝")
    private Integer approveStatus;

    @ApiModelProperty("审批备注")
    private String approveRemark;

    @ApiModelProperty("")
    private Integer createById;

    @ApiModelProperty("")
    private String createBy;

    @ApiModelProperty("")
    private Date createTime;

    @ApiModelProperty("")
    private String lastUpdateBy;

    @ApiModelProperty("")
    private Date lastUpdateTime;

    @ApiModelProperty("")
    private String remark;

    /**
     * These are bare role ids, stored separately from the objects in exhibitorInfoRoleList.
     */
    private List<Integer> roleIds;

    @ApiModelProperty("展商ids")
    private List<Integer> exhibitorBaseinfoIds;

    private List<SmebExhibitorInfoRole> exhibitorInfoRoleList;

    /**
     * This is the nested list form of the category, held apart from the exhibitsCategory string.
     * Neither is derived from the other here.
     */
    @ApiModelProperty("展品类别")
    private List<List<String>> exhibitsCategorys;
    /**
     * Holds the same exhibit type that SmebExhibitsServiceExport pages over.
     */
    @ApiModelProperty("展品")
    private List<SmebExhibitorInfoExhibit> exhibits;

    /**
     * This list form is held apart from the applicationIndustry string, with no syncing in this
     * class.
     */
    @ApiModelProperty("应用行业")
    private List<String> applicationIndustrys;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("产品名称")
    private String boothNo;

    @ApiModelProperty("展馆id")
    private String boothId;

    /**
     * A list form beside the single exhibitName field.
     */
    @ApiModelProperty("展会名称")
    private List<String> exhibitNames;

    // 展位与收款账户
    private Double boothArea;
    /**
     * boothType and boothArea are the booth fields, besides boothNo and boothId, that conversion()
     * copies into the session. The bank and account fields after them are not copied.
     */
    private Integer boothType;
    private String receiptBankAccount;
    private String receiptBankAccountEn;
    private String bank;
    private String bankEn;
    private String accounts;
    private String accountsEn;

    // 状态、登录与验证
    private Integer status;
    private String openId;
    private Date lastLoginTime;
    private Integer checkWay;
    private String smsCode;
    private String emailCode;

    // 第二联系人
    private String secondContactName;
    private String secondContactMobile;
    private String secondContactEmail;

    // 展商介绍
    private String introduce;
    private String introduceEn;
    private String mainProduct;
    private String mainProductEn;
    private String applicationIndustryEn;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Nothing in this class sets it
     * from whether introduceEn holds text.
     */
    private Boolean hasIntroduceEn;
    private String mpcodeUrl;
    private String synthesisVideoUrl;
    private Boolean external;
    private List<ExhibitorInfoExhibitorDto> exhibitList;
    private List<SmebSiteActivity> siteActivityList;

    // 展品运输费用
    private Integer waitConfirmMoney;
    /**
     * Amounts in this group are Integers, so they hold whole numbers only and cannot carry a
     * fractional part.
     */
    private Integer waitConfirmTotalMoney;
    private Integer confirmMoneyStatus;
    private Integer unPaidAmountSmeb;
    private String sponsorName;
    private Integer orderStatus;
    private Date workDate;

    // 查询条件
    private List<Integer> ids;
    private List<String> uniqueIds;
    /**
     * As a list it can name several states at once. For example, [-1, 0] covers both
     * not-yet-approved states, where approveStatus holds a single value.
     */
    private List<Integer> approveStatusList;

    // 各项工作完成情况
    private Boolean passTicketflag;
    /**
     * Each flag marks one task as done. All of them are boxed Booleans, so null means unset rather
     * than false, and unboxing a null flag with a plain if test throws NullPointerException.
     */
    private Boolean exhibitorInfoflag;
    private Boolean buildflag;
    private Boolean yellowcarflag;
    private Boolean expresseflag;
    private Boolean bluecarInfoflag;
    private Boolean exhibitRecordflag;
    private Boolean forkliftflag;
    private Boolean paymentVoucherflag;
    private Boolean serviceOrderflag;
    private Boolean electricboxImgflag;
    private Boolean invitationflag;
    private Boolean uploadEpidemicPreventionFlag;

    /**
     * 登录会话：id 作为 userId，其余同名字段照抄
     */
    public UserSession conversion() {
        // Each call builds a new UserSession from the bean's current values, so the bean needs to
        // be filled before this runs. Any field that is still null here is passed to the session's
        // setter as null.
        UserSession session = new UserSession();
        session.setUserId(id);
        session.setPid(pid);
        session.setUniqueId(uniqueId);
        session.setBusinessName(businessName);
        session.setBoothNo(boothNo);
        session.setBoothId(boothId);
        session.setExhibitorBaseinfoId(exhibitorBaseinfoId);
        session.setBoothArea(boothArea);
        session.setBoothType(boothType);
        session.setUsername(username);
        session.setContactName(contactName);
        session.setContactMobile(contactMobile);
        session.setContactEmail(contactEmail);
        // Only the bare roleIds list goes into the session; exhibitorInfoRoleList is not passed. A
        // bean that was filled only with role objects therefore hands null to setRoleIds.
        session.setRoleIds(roleIds);
        return session;
    }
}
