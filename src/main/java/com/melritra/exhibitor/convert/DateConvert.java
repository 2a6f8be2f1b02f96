/*
 * Turns request strings into Date values, choosing the DateUtil parser by the trimmed length.
 */
package com.melritra.exhibitor.convert;

import com.melritra.common.utils.DateUtil;

import java.util.Date;

import org.springframework.core.convert.converter.Converter;

public class DateConvert implements Converter<String, Date> {

    @Override
    public Date convert(String strDate) {
        strDate = strDate.trim();
        // Strings of at most 10 characters go to stringToDate; those of 11 or more go to
        // stringToDateLong.
        if (strDate.length()<11) {
            return DateUtil.stringToDate(strDate);
        }
        return DateUtil.stringToDateLong(strDate);
    }
}
