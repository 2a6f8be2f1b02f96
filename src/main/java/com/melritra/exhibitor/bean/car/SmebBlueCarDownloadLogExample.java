/*
 * Adds no conditions of its own, so groups built here stay empty.
 */
package com.melritra.exhibitor.bean.car;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebBlueCarDownloadLog (table smeb_blue_car_download_log).
 */
public class SmebBlueCarDownloadLogExample extends BaseExample<SmebBlueCarDownloadLogExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
    }
}
