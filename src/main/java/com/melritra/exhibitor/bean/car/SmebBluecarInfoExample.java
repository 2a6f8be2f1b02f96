/*
 * Filters blue-plate car rows by exhibitor unique id, a single id or a list of ids. It also
 * matches company name, booth number and car number by LIKE or exact value, by approval status,
 * and by a creation-time range. All conditions in one group are AND-ed.
 */
package com.melritra.exhibitor.bean.car;

import com.melritra.exhibitor.bean.BaseExample;

import java.util.Date;
import java.util.List;

/**
 * MyBatis-generator criteria for SmebBluecarInfo (table smeb_bluecar_info).
 */
public class SmebBluecarInfoExample extends BaseExample<SmebBluecarInfoExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andExhibitorUniqueIdIn(List<String> values) {
            addCriterion("exhibitor_unique_id in", values, "exhibitorUniqueId");
            return this;
        }

        public Criteria andComFullNameLike(String value) {
            addCriterion("com_full_name like", value, "comFullName");
            return this;
        }

        /**
         * LIKE with the value as passed; andBoothNoEqualTo just below is the exact form.
         */
        public Criteria andBoothNoLike(String value) {
            addCriterion("booth_no like", value, "boothNo");
            return this;
        }

        public Criteria andBoothNoEqualTo(String value) {
            addCriterion("booth_no =", value, "boothNo");
            return this;
        }

        /**
         * Together with andCreateTimeLessThan, this gives a half-open range: start of day D and
         * start of day D+1 select exactly the rows created on day D, with no overlap into D+1.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return this;
        }

        /**
         * Strict <, so a row stamped exactly at the upper bound is excluded.
         */
        public Criteria andCreateTimeLessThan(Date value) {
            addCriterion("create_time <", value, "createTime");
            return this;
        }

        public Criteria andCarNoLike(String value) {
            addCriterion("car_no like", value, "carNo");
            return this;
        }

        public Criteria andApproveStatusEqualTo(Integer value) {
            addCriterion("approve_status =", value, "approveStatus");
            return this;
        }

        public Criteria andExhibitorUniqueIdEqualTo(String value) {
            addCriterion("exhibitor_unique_id =", value, "exhibitorUniqueId");
            return this;
        }

        /**
         * Exact match on car_no, unlike andCarNoLike, which needs wildcards in the value.
         */
        public Criteria andCarNoEqualTo(String value) {
            addCriterion("car_no =", value, "carNo");
            return this;
        }
    }
}
