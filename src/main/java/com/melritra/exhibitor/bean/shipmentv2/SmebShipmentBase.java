/*
 * Holds one exhibitor shipment record as a mutable bean with an inner fluent builder and
 * value-based equality. Callers build one either through the no-argument constructor plus setters
 * or through builder(), whose build() passes every collected value to the all-arguments
 * constructor in a fixed order. The Swagger annotations carry the Chinese descriptions that appear
 * in the API documentation. Money fields are whole fen held as Integer, and no field is checked
 * for null or range anywhere in the class.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Marks the class as a Swagger model, so its annotated fields and their descriptions appear in the
 * generated API schema; the descriptions have no effect at run time.
 */
@ApiModel
public class SmebShipmentBase extends BaseBean {
    /**
     * Numeric record key. It is the first value that equals() and hashCode() read, but it carries
     * no special weight: two records with the same id and any other differing field are unequal.
     */
    @ApiModelProperty("id")
    private Integer id;
    /**
     * Exhibitor identifier kept as a String, so comparison in equals() is exact and
     * case-sensitive.
     */
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("公司名")
    private String comFullName;
    /**
     * Hall identifier, per its description, even though the field name refers to a booth; boothNo
     * below holds the booth number.
     */
    @ApiModelProperty("展馆id")
    private String boothId;
    @ApiModelProperty("展位号")
    private String boothNo;
    @ApiModelProperty("联系人")
    private String contactName;
    @ApiModelProperty("联系电话")
    private String contactMobile;
    /**
     * Date of the work; it and every other Date here is stored by reference, so changing the same
     * Date object elsewhere changes this bean and its hashCode.
     */
    @ApiModelProperty("作业时间")
    private Date workDate;
    @ApiModelProperty("车牌")
    private String carNo;
    /**
     * Location of the number-plate image, stored as an unvalidated String.
     */
    @ApiModelProperty("车牌图片")
    private String carNoUrl;
    /**
     * Declared total in fen, the hundredth unit, so 12345 means 123.45 yuan; an Integer tops out
     * at 2147483647 fen, about 21.47 million yuan.
     */
    @ApiModelProperty("申报总额(单位：分)")
    private Integer totalAmount;
    /**
     * Amount after review, also in fen; nothing in this class ties it to totalAmount or
     * actualAmount.
     */
    @ApiModelProperty("复核金额(单位：分)")
    private Integer orderAmount;
    /**
     * Amount actually received, in fen; null and zero are distinct values, and equals() treats
     * them as different.
     */
    @ApiModelProperty("实收金额(单位：分)")
    private Integer actualAmount;
    @ApiModelProperty("申报单url")
    private String declarationUrl;
    @ApiModelProperty("申报时间")
    private Date declarationTime;
    /**
     * URL of the declaration form after it has been signed and returned, with its time in
     * declarationSignTime.
     */
    @ApiModelProperty("回签申报单url")
    private String declarationSignUrl;
    @ApiModelProperty("回签申报单时间")
    private Date declarationSignTime;
    /**
     * Boxed Boolean, so it has three states: true, false and null when never set; callers that
     * unbox it directly get a NullPointerException on null.
     */
    @ApiModelProperty("是否锁定")
    private Boolean declarationLock;
    /**
     * Record state, documented as 1 for normal and -1 for deleted; the setter and builder accept
     * any Integer, including null.
     */
    @ApiModelProperty("状态(1:正常,-1:删除)")
    private Integer status;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * Creation and last-update times are plain fields; this class never sets or refreshes them
     * itself.
     */
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
    /**
     * Work order number; it is the last field and therefore the last value in the constructor,
     * equals(), hashCode() and toString().
     */
    @ApiModelProperty("作业单号")
    private String orderNo;


    /**
     * Leaves every field null, for frameworks that create the bean and then fill it through
     * setters.
     */
    public SmebShipmentBase() {
    }

    /**
     * Takes all 23 fields positionally in declaration order; many adjacent parameters share a
     * type, so swapping two Strings or two Integers still compiles and silently stores values in
     * the wrong fields.
     */
    public SmebShipmentBase(Integer id, String uniqueId, String comFullName, String boothId, String boothNo, String contactName, String contactMobile, Date workDate, String carNo, String carNoUrl, Integer totalAmount, Integer orderAmount, Integer actualAmount, String declarationUrl, Date declarationTime, String declarationSignUrl, Date declarationSignTime, Boolean declarationLock, Integer status, String remark, Date createTime, Date lastUpdateTime, String orderNo) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.comFullName = comFullName;
        this.boothId = boothId;
        this.boothNo = boothNo;
        this.contactName = contactName;
        this.contactMobile = contactMobile;
        this.workDate = workDate;
        this.carNo = carNo;
        this.carNoUrl = carNoUrl;
        this.totalAmount = totalAmount;
        this.orderAmount = orderAmount;
        this.actualAmount = actualAmount;
        this.declarationUrl = declarationUrl;
        this.declarationTime = declarationTime;
        this.declarationSignUrl = declarationSignUrl;
        this.declarationSignTime = declarationSignTime;
        this.declarationLock = declarationLock;
        this.status = status;
        this.remark = remark;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.orderNo = orderNo;
    }

    /**
     * Entry point for fluent construction; each call returns a fresh builder whose fields all
     * start as null.
     */
    public static SmebShipmentBaseBuilder builder() {
        return new SmebShipmentBaseBuilder();
    }


    /**
     * Getters return the stored reference directly; equals(), hashCode() and toString() read
     * fields only through them, so a subclass overriding a getter changes all three.
     */
    public Integer getId() {
        return this.id;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public String getComFullName() {
        return this.comFullName;
    }

    public String getBoothId() {
        return this.boothId;
    }

    public String getBoothNo() {
        return this.boothNo;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getContactMobile() {
        return this.contactMobile;
    }

    /**
     * Returns the stored Date itself, so a caller mutating the result mutates this record.
     */
    public Date getWorkDate() {
        return this.workDate;
    }

    public String getCarNo() {
        return this.carNo;
    }

    public String getCarNoUrl() {
        return this.carNoUrl;
    }

    public Integer getTotalAmount() {
        return this.totalAmount;
    }

    public Integer getOrderAmount() {
        return this.orderAmount;
    }

    /**
     * Returns the boxed value, which can be null when never set.
     */
    public Integer getActualAmount() {
        return this.actualAmount;
    }

    public String getDeclarationUrl() {
        return this.declarationUrl;
    }

    public Date getDeclarationTime() {
        return this.declarationTime;
    }

    public String getDeclarationSignUrl() {
        return this.declarationSignUrl;
    }

    public Date getDeclarationSignTime() {
        return this.declarationSignTime;
    }

    /**
     * Returns the Boolean as stored, which may be null rather than false.
     */
    public Boolean getDeclarationLock() {
        return this.declarationLock;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * Overrides a getRemark() declared in a supertype, so code holding the supertype reaches this
     * field; a subclass override here would also change equals() and hashCode().
     */
    @Override
    public String getRemark() {
        return this.remark;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    /**
     * Setters assign without checks or copies and return nothing, so they cannot be chained; use
     * the builder for chained construction.
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    public void setUniqueId(final String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setComFullName(final String comFullName) {
        this.comFullName = comFullName;
    }

    public void setBoothId(final String boothId) {
        this.boothId = boothId;
    }

    public void setBoothNo(final String boothNo) {
        this.boothNo = boothNo;
    }

    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }

    public void setContactMobile(final String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setWorkDate(final Date workDate) {
        this.workDate = workDate;
    }

    public void setCarNo(final String carNo) {
        this.carNo = carNo;
    }

    public void setCarNoUrl(final String carNoUrl) {
        this.carNoUrl = carNoUrl;
    }

    /**
     * No sign or range check: negative fen amounts are stored as given.
     */
    public void setTotalAmount(final Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setOrderAmount(final Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setActualAmount(final Integer actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setDeclarationUrl(final String declarationUrl) {
        this.declarationUrl = declarationUrl;
    }

    /**
     * Stores the caller's Date reference as is.
     */
    public void setDeclarationTime(final Date declarationTime) {
        this.declarationTime = declarationTime;
    }

    public void setDeclarationSignUrl(final String declarationSignUrl) {
        this.declarationSignUrl = declarationSignUrl;
    }

    public void setDeclarationSignTime(final Date declarationSignTime) {
        this.declarationSignTime = declarationSignTime;
    }

    public void setDeclarationLock(final Boolean declarationLock) {
        this.declarationLock = declarationLock;
    }

    /**
     * Accepts any Integer, not just 1 and -1.
     */
    public void setStatus(final Integer status) {
        this.status = status;
    }

    /**
     * Pairs with the overriding getRemark() above; it writes only this class's field.
     */
    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setLastUpdateTime(final Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Compares all 23 fields of this class through their getters, treating two nulls as equal; it
     * does not call super.equals, so any state in BaseBean is not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false before any getter runs.
        if (!(o instanceof SmebShipmentBase)) return false;
        final SmebShipmentBase other = (SmebShipmentBase) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // demand its own type makes both directions of the comparison return false instead of
        // giving an asymmetric answer.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe test used for every field: if this value is null the other must be null too,
        // otherwise the values' own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$uniqueId = this.getUniqueId();
        final Object other$uniqueId = other.getUniqueId();
        if (this$uniqueId == null ? other$uniqueId != null : !this$uniqueId.equals(other$uniqueId)) return false;
        final Object this$comFullName = this.getComFullName();
        final Object other$comFullName = other.getComFullName();
        if (this$comFullName == null ? other$comFullName != null : !this$comFullName.equals(other$comFullName))
            return false;
        final Object this$boothId = this.getBoothId();
        final Object other$boothId = other.getBoothId();
        if (this$boothId == null ? other$boothId != null : !this$boothId.equals(other$boothId)) return false;
        final Object this$boothNo = this.getBoothNo();
        final Object other$boothNo = other.getBoothNo();
        if (this$boothNo == null ? other$boothNo != null : !this$boothNo.equals(other$boothNo)) return false;
        final Object this$contactName = this.getContactName();
        final Object other$contactName = other.getContactName();
        if (this$contactName == null ? other$contactName != null : !this$contactName.equals(other$contactName))
            return false;
        final Object this$contactMobile = this.getContactMobile();
        final Object other$contactMobile = other.getContactMobile();
        if (this$contactMobile == null ? other$contactMobile != null : !this$contactMobile.equals(other$contactMobile))
            return false;
        final Object this$workDate = this.getWorkDate();
        final Object other$workDate = other.getWorkDate();
        // Date equality compares the stored instants, so two distinct Date objects with the same
        // time are equal.
        if (this$workDate == null ? other$workDate != null : !this$workDate.equals(other$workDate)) return false;
        final Object this$carNo = this.getCarNo();
        final Object other$carNo = other.getCarNo();
        if (this$carNo == null ? other$carNo != null : !this$carNo.equals(other$carNo)) return false;
        final Object this$carNoUrl = this.getCarNoUrl();
        final Object other$carNoUrl = other.getCarNoUrl();
        if (this$carNoUrl == null ? other$carNoUrl != null : !this$carNoUrl.equals(other$carNoUrl)) return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        // Integer.equals compares values, so this is right even for amounts outside the small
        // cached range, where == would differ.
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        final Object this$orderAmount = this.getOrderAmount();
        final Object other$orderAmount = other.getOrderAmount();
        if (this$orderAmount == null ? other$orderAmount != null : !this$orderAmount.equals(other$orderAmount))
            return false;
        final Object this$actualAmount = this.getActualAmount();
        final Object other$actualAmount = other.getActualAmount();
        if (this$actualAmount == null ? other$actualAmount != null : !this$actualAmount.equals(other$actualAmount))
            return false;
        final Object this$declarationUrl = this.getDeclarationUrl();
        final Object other$declarationUrl = other.getDeclarationUrl();
        if (this$declarationUrl == null ? other$declarationUrl != null : !this$declarationUrl.equals(other$declarationUrl))
            return false;
        final Object this$declarationTime = this.getDeclarationTime();
        final Object other$declarationTime = other.getDeclarationTime();
        if (this$declarationTime == null ? other$declarationTime != null : !this$declarationTime.equals(other$declarationTime))
            return false;
        final Object this$declarationSignUrl = this.getDeclarationSignUrl();
        final Object other$declarationSignUrl = other.getDeclarationSignUrl();
        if (this$declarationSignUrl == null ? other$declarationSignUrl != null : !this$declarationSignUrl.equals(other$declarationSignUrl))
            return false;
        final Object this$declarationSignTime = this.getDeclarationSignTime();
        final Object other$declarationSignTime = other.getDeclarationSignTime();
        if (this$declarationSignTime == null ? other$declarationSignTime != null : !this$declarationSignTime.equals(other$declarationSignTime))
            return false;
        final Object this$declarationLock = this.getDeclarationLock();
        final Object other$declarationLock = other.getDeclarationLock();
        // A null lock and a false lock count as different values here.
        if (this$declarationLock == null ? other$declarationLock != null : !this$declarationLock.equals(other$declarationLock))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        // Uses getRemark(), the overriding method, so subclass overrides of it take part in the
        // comparison.
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$lastUpdateTime = this.getLastUpdateTime();
        final Object other$lastUpdateTime = other.getLastUpdateTime();
        if (this$lastUpdateTime == null ? other$lastUpdateTime != null : !this$lastUpdateTime.equals(other$lastUpdateTime))
            return false;
        final Object this$orderNo = this.getOrderNo();
        final Object other$orderNo = other.getOrderNo();
        if (this$orderNo == null ? other$orderNo != null : !this$orderNo.equals(other$orderNo)) return false;
        // Reached only when every one of the 23 field comparisons matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass unless overridden; equals() calls it on the
     * other object to keep equality symmetric across a subclass boundary.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SmebShipmentBase;
    }

    /**
     * Folds every field into one int in the same order that equals() compares them, so equal
     * records always produce equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, with 43 for
        // null; overflow wraps in int arithmetic without error.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Example: with id 7 the result becomes 1*59+7 = 66; with id null it becomes 1*59+43 =
        // 102, and a following null uniqueId gives 102*59+43 = 6061.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $uniqueId = this.getUniqueId();
        result = result * PRIME + ($uniqueId == null ? 43 : $uniqueId.hashCode());
        final Object $comFullName = this.getComFullName();
        result = result * PRIME + ($comFullName == null ? 43 : $comFullName.hashCode());
        final Object $boothId = this.getBoothId();
        result = result * PRIME + ($boothId == null ? 43 : $boothId.hashCode());
        final Object $boothNo = this.getBoothNo();
        result = result * PRIME + ($boothNo == null ? 43 : $boothNo.hashCode());
        final Object $contactName = this.getContactName();
        result = result * PRIME + ($contactName == null ? 43 : $contactName.hashCode());
        final Object $contactMobile = this.getContactMobile();
        result = result * PRIME + ($contactMobile == null ? 43 : $contactMobile.hashCode());
        final Object $workDate = this.getWorkDate();
        // The Date's hash follows its time, so changing the Date after inserting this record into
        // a HashSet or a HashMap key leaves it in the wrong bucket.
        result = result * PRIME + ($workDate == null ? 43 : $workDate.hashCode());
        final Object $carNo = this.getCarNo();
        result = result * PRIME + ($carNo == null ? 43 : $carNo.hashCode());
        final Object $carNoUrl = this.getCarNoUrl();
        result = result * PRIME + ($carNoUrl == null ? 43 : $carNoUrl.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $orderAmount = this.getOrderAmount();
        result = result * PRIME + ($orderAmount == null ? 43 : $orderAmount.hashCode());
        final Object $actualAmount = this.getActualAmount();
        result = result * PRIME + ($actualAmount == null ? 43 : $actualAmount.hashCode());
        final Object $declarationUrl = this.getDeclarationUrl();
        result = result * PRIME + ($declarationUrl == null ? 43 : $declarationUrl.hashCode());
        final Object $declarationTime = this.getDeclarationTime();
        result = result * PRIME + ($declarationTime == null ? 43 : $declarationTime.hashCode());
        final Object $declarationSignUrl = this.getDeclarationSignUrl();
        result = result * PRIME + ($declarationSignUrl == null ? 43 : $declarationSignUrl.hashCode());
        final Object $declarationSignTime = this.getDeclarationSignTime();
        result = result * PRIME + ($declarationSignTime == null ? 43 : $declarationSignTime.hashCode());
        final Object $declarationLock = this.getDeclarationLock();
        result = result * PRIME + ($declarationLock == null ? 43 : $declarationLock.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $lastUpdateTime = this.getLastUpdateTime();
        result = result * PRIME + ($lastUpdateTime == null ? 43 : $lastUpdateTime.hashCode());
        final Object $orderNo = this.getOrderNo();
        result = result * PRIME + ($orderNo == null ? 43 : $orderNo.hashCode());
        // Like equals(), it uses only this class's fields, so BaseBean state does not affect the
        // hash.
        return result;
    }

    /**
     * Lists all 23 fields as name=value pairs in declaration order, with nulls printed as null; it
     * includes contact name and mobile, so logging it writes those values too.
     */
    @Override
    public String toString() {
        return "SmebShipmentBase(id=" + this.getId() + ", uniqueId=" + this.getUniqueId() + ", comFullName=" + this.getComFullName() + ", boothId=" + this.getBoothId() + ", boothNo=" + this.getBoothNo() + ", contactName=" + this.getContactName() + ", contactMobile=" + this.getContactMobile() + ", workDate=" + this.getWorkDate() + ", carNo=" + this.getCarNo() + ", carNoUrl=" + this.getCarNoUrl() + ", totalAmount=" + this.getTotalAmount() + ", orderAmount=" + this.getOrderAmount() + ", actualAmount=" + this.getActualAmount() + ", declarationUrl=" + this.getDeclarationUrl() + ", declarationTime=" + this.getDeclarationTime() + ", declarationSignUrl=" + this.getDeclarationSignUrl() + ", declarationSignTime=" + this.getDeclarationSignTime() + ", declarationLock=" + this.getDeclarationLock() + ", status=" + this.getStatus() + ", remark=" + this.getRemark() + ", createTime=" + this.getCreateTime() + ", lastUpdateTime=" + this.getLastUpdateTime() + ", orderNo=" + this.getOrderNo() + ")";
    }


    /**
     * Collects field values through chained calls and hands them to the all-arguments constructor
     * in build(); each setter overwrites the previous value, so the last call for a field wins.
     */
    public static class SmebShipmentBaseBuilder {
        /**
         * Mirrors the bean's fields one for one; any field left unset reaches the built record as
         * null.
         */
        private Integer id;
        private String uniqueId;
        private String comFullName;
        private String boothId;
        private String boothNo;
        private String contactName;
        private String contactMobile;
        private Date workDate;
        private String carNo;
        private String carNoUrl;
        private Integer totalAmount;
        private Integer orderAmount;
        private Integer actualAmount;
        private String declarationUrl;
        private Date declarationTime;
        private String declarationSignUrl;
        private Date declarationSignTime;
        private Boolean declarationLock;
        private Integer status;
        private String remark;
        private Date createTime;
        private Date lastUpdateTime;
        private String orderNo;

        /**
         * Package-private, so code outside this package obtains a builder only through
         * SmebShipmentBase.builder().
         */
        SmebShipmentBaseBuilder() {
        }

        /**
         * Each setter stores the value and returns this same builder, which is what allows the
         * calls to be chained in any order.
         */
        public SmebShipmentBase.SmebShipmentBaseBuilder id(final Integer id) {
            this.id = id;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder uniqueId(final String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder comFullName(final String comFullName) {
            this.comFullName = comFullName;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder boothId(final String boothId) {
            this.boothId = boothId;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder boothNo(final String boothNo) {
            this.boothNo = boothNo;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder contactName(final String contactName) {
            this.contactName = contactName;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder contactMobile(final String contactMobile) {
            this.contactMobile = contactMobile;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder workDate(final Date workDate) {
            this.workDate = workDate;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder carNo(final String carNo) {
            this.carNo = carNo;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder carNoUrl(final String carNoUrl) {
            this.carNoUrl = carNoUrl;
            return this;
        }

        /**
         * Takes fen, as the bean field does; passing a yuan amount here stores a value 100 times
         * too small.
         */
        public SmebShipmentBase.SmebShipmentBaseBuilder totalAmount(final Integer totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder orderAmount(final Integer orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder actualAmount(final Integer actualAmount) {
            this.actualAmount = actualAmount;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder declarationUrl(final String declarationUrl) {
            this.declarationUrl = declarationUrl;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder declarationTime(final Date declarationTime) {
            this.declarationTime = declarationTime;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder declarationSignUrl(final String declarationSignUrl) {
            this.declarationSignUrl = declarationSignUrl;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder declarationSignTime(final Date declarationSignTime) {
            this.declarationSignTime = declarationSignTime;
            return this;
        }

        /**
         * Accepts null, which the built record keeps as null rather than false.
         */
        public SmebShipmentBase.SmebShipmentBaseBuilder declarationLock(final Boolean declarationLock) {
            this.declarationLock = declarationLock;
            return this;
        }

        /**
         * No default is applied, so a record built without this call has a null status.
         */
        public SmebShipmentBase.SmebShipmentBaseBuilder status(final Integer status) {
            this.status = status;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder remark(final String remark) {
            this.remark = remark;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder createTime(final Date createTime) {
            this.createTime = createTime;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder lastUpdateTime(final Date lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
            return this;
        }

        public SmebShipmentBase.SmebShipmentBaseBuilder orderNo(final String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        /**
         * Creates a new record on each call from the builder's current values, so one builder can
         * produce several records; Date objects are shared by reference between the builder and
         * every record built from it.
         */
        public SmebShipmentBase build() {
            // Argument order must match the constructor's parameter order exactly; a field added
            // to the bean has to be added to the constructor, this call and the builder together.
            return new SmebShipmentBase(this.id, this.uniqueId, this.comFullName, this.boothId, this.boothNo, this.contactName, this.contactMobile, this.workDate, this.carNo, this.carNoUrl, this.totalAmount, this.orderAmount, this.actualAmount, this.declarationUrl, this.declarationTime, this.declarationSignUrl, this.declarationSignTime, this.declarationLock, this.status, this.remark, this.createTime, this.lastUpdateTime, this.orderNo);
        }

        /**
         * Prints the builder's current field values, read directly rather than through getters, in
         * the same order as the bean's toString.
         */
        @Override
        public String toString() {
            return "SmebShipmentBase.SmebShipmentBaseBuilder(id=" + this.id + ", uniqueId=" + this.uniqueId + ", comFullName=" + this.comFullName + ", boothId=" + this.boothId + ", boothNo=" + this.boothNo + ", contactName=" + this.contactName + ", contactMobile=" + this.contactMobile + ", workDate=" + this.workDate + ", carNo=" + this.carNo + ", carNoUrl=" + this.carNoUrl + ", totalAmount=" + this.totalAmount + ", orderAmount=" + this.orderAmount + ", actualAmount=" + this.actualAmount + ", declarationUrl=" + this.declarationUrl + ", declarationTime=" + this.declarationTime + ", declarationSignUrl=" + this.declarationSignUrl + ", declarationSignTime=" + this.declarationSignTime + ", declarationLock=" + this.declarationLock + ", status=" + this.status + ", remark=" + this.remark + ", createTime=" + this.createTime + ", lastUpdateTime=" + this.lastUpdateTime + ", orderNo=" + this.orderNo + ")";
        }
    }
}
