/*
 * Exhibitor profile sent to the client, including at login. It covers account links, company and
 * catalogue details in Chinese and English, the show's name, time and place, approval state, booth
 * data, and the exhibitor's exhibits and on-site activities. Several facts appear in two shapes, a
 * single text and a list (brand names, exhibit categories, application industries), and nothing in
 * this class keeps the pair in step.
 */
package com.melritra.exhibitor.vo.basic;

import com.melritra.common.vo.BaseVO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;
import com.melritra.exhibitor.vo.exhibitors.SmebSiteActivityVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 展商信息（展商资料）
 */
@ApiModel
@Data
public class ExhibitorInfoVO extends BaseVO {

    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("父id")
    private Integer pid;

    /**
     * Points at a record of another table, separate from id, which is this account's own key.
     */
    @ApiModelProperty("展商id（smdm_exhibitor_baseinfo.id）")
    private Integer exhibitorBaseinfoId;

    @ApiModelProperty("用户名")
    private String username;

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

    /**
     * List form of brandName above; filling one leaves the other untouched.
     */
    @ApiModelProperty("品牌名称")
    private List<String> brandNames;

    @ApiModelProperty("品牌名称-英文")
    private List<String> brandNameEns;

    @ApiModelProperty("展品类别")
    private String exhibitsCategory;

    @ApiModelProperty("展品类别")
    private List<String> exhibitsCategorys;

    @ApiModelProperty("知名品牌（0：否，1：是）")
    private Integer isBrands;

    @ApiModelProperty("人气企业")
    private Integer isPopularBusiness;

    @ApiModelProperty("优势")
    private String advantage;

    @ApiModelProperty("公司简介")
    private String introduce;

    @ApiModelProperty("公司英文简介")
    private String introduceEn;

    @ApiModelProperty("主营产品")
    private String mainProduct;

    @ApiModelProperty("主营产品-英文")
    private String mainProductEn;

    @ApiModelProperty("应用行业")
    private String applicationIndustry;

    @ApiModelProperty("应用行业-英文")
    private String applicationIndustryEn;

    /**
     * List form of applicationIndustry above, filled independently of it.
     */
    @ApiModelProperty("应用行业")
    private List<String> applicationIndustrys;

    @ApiModelProperty("展区分类")
    private String exhibitionAreaClassify;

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

    @ApiModelProperty("是否开通")
    private Integer enable;

    @ApiModelProperty("审批状态 -1-未审批 0-初始化状态 1-审批通过 2-审批拒绝")
    private Integer approveStatus;

    @ApiModelProperty("审批备注")
    private String approveRemark;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("展位号")
    private String boothNo;

    /**
     * A String, unlike the Integer ids elsewhere in this class.
     */
    @ApiModelProperty("展馆id")
    private String boothId;

    /**
     * Binary floating point, so sums of areas can carry small rounding errors.
     */
    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;

    @ApiModelProperty("展位类型(1:标摊,2:光地)")
    private Integer boothType;

    /**
     * Times are kept as text; no format is fixed here.
     */
    @ApiModelProperty("")
    private String createTime;

    @ApiModelProperty("")
    private String lastUpdateTime;

    @ApiModelProperty("展品")
    private List<ExhibitorInfoExhibitVO> exhibitList;

    @ApiModelProperty("现场活动")
    private List<SmebSiteActivityVO> siteActivityList;

    /**
     * Same element type and label as siteActivityList, but a separate field; the two lists are not
     * merged.
     */
    @ApiModelProperty("现场活动")
    private List<SmebSiteActivityVO> siteActivityDTOList;

    @ApiModelProperty("排名")
    private Integer rankingNo;

    /**
     * One field serves two meanings (invitations or views), so what it holds depends on the query
     * that fills it.
     */
    @ApiModelProperty("邀请数/浏览数")
    private Integer count;

    @ApiModelProperty("展商邀请观众数")
    private Integer exhibitorInviteCount;
}
