/*
 * Carries the agreement data for a service order: exhibitor contact and booth details, agreement
 * number and price, ordered items, payment account, exhibition details and stamp. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.melritra.exhibitor.dto.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ServiceOrderAgreementDTO implements Serializable {

    private String businessName;

    private String contactName;

    private String contactMobile;
    /**
     * 展位号
     */
    private String boothNo;

    /**
     * 展位类型
     */
    private Integer boothType;

    private String agreementNo;

    /**
     * Stored as a whole number with no unit given; this class never computes totalPriceUp from it.
     */
    private Integer totalPrice;

    private String totalPriceUp;

    /**
     * Java serialization of this object needs each list element to be serializable too.
     */
    private List<SmebServiceOrderDetail> orderDetails;

    private String receiptBankAccount;

    private String bank;

    private String accounts;

    /**
     * 展商对接人
     */
    private String exhibitorProduceName;

    /**
     * 展商对接人电话
     */
    private String exhibitorProduceMobile;

    /**
     * 展商单位
     */
    private String exhibitorProduceCompany;

    private String exhibitAddress;

    private String exhibitName;

    private Integer year;

    private String sponsorWebsite;

    /**
     * 展会title
     */
    private String exhibitTitle;
    /**
     * 展会时间
     */
    private String exhibitTime;
    /**
     * 管理章
     */
    private String stamp;
}
