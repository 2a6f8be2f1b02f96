package com.melritra.exhibitor.common.utils;

import org.apache.commons.lang.StringUtils;

public class SponsorUtil {

    public static String getStamp(String receiptBankAccount) {
        String prefix = "https://stamp-bucket.oss.example/erp/financial-stamp/";
        if (StringUtils.equals(receiptBankAccount,"甲公司")){
            return prefix+"甲.png";
        }
        if (StringUtils.equals(receiptBankAccount,"乙公司")){
            return prefix+"乙.png";
        }
        if (StringUtils.equals(receiptBankAccount,"丙公司")){
            return prefix+"微信图片_20210827112518.png";
        }
        if (StringUtils.equals(receiptBankAccount,"丁公司")){
            return prefix+"435909772.png";
        }
        return null;
    }
}
