/*
 * Maps a receipt bank account name to the URL of its stamp image by appending a fixed file name to
 * a configured prefix.
 */
package com.melritra.exhibitor.common.utils;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SponsorUtil {

    private static String prefix;

    /**
     * Spring calls this instance setter when it creates the bean, which fills the static prefix
     * that getStamp reads, so getStamp depends on that bean being created first.
     */
    @Value("${sponsor.stampUrl}")
    public void setPrefix(String stampUrl) {
        prefix = stampUrl;
    }

    public static String getStamp(String receiptBankAccount) {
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
        // Any other name, including null, yields null.
        return null;
    }
}
