/*
 * Criteria for the file-to-classification link table; andFileIdEqualTo narrows it to the rows of
 * one file, which are that file's classification links.
 */
package com.melritra.exhibitor.bean.file;

import com.melritra.exhibitor.bean.BaseExample;

/**
 * MyBatis-generator criteria for SmebFileFileClass (table smeb_file_file_class).
 */
public class SmebFileFileClassExample extends BaseExample<SmebFileFileClassExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {

        public Criteria andFileIdEqualTo(Integer value) {
            addCriterion("file_id =", value, "fileId");
            return this;
        }
    }
}
