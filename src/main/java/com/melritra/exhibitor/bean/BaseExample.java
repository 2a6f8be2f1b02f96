/*
 * Collects query conditions for the mapper's Example where-clause. Each call to or(), and the
 * first call to createCriteria(), adds one criteria group to oredCriteria; the groups are OR-ed
 * and the Criterion entries inside a group are AND-ed. Subclasses supply only
 * createCriteriaInternal and typed and...() methods. Those methods pass the column text and value
 * to addCriterion, whose Criterion shape tells the where-clause how to render each condition.
 */
package com.melritra.exhibitor.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The criteria machinery of the MyBatis-generator Example classes, written once:
 * each {@code XxxExample} extends it and its {@code Criteria} holds only its own {@code and...()} methods.
 * The mapper XML's Example where-clause reads oredCriteria, criteria.valid, criteria.criteria and each Criterion.
 */
public abstract class BaseExample<C extends BaseExample.BaseCriteria> {

    protected String orderByClause;

    protected boolean distinct;

    /**
     * Final, so the list object is never replaced, and getOredCriteria returns this same list, so
     * changes made through it reach the query.
     */
    protected final List<C> oredCriteria = new ArrayList<>();

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * Always appends a new group, so each call adds one more OR branch; createCriteria() followed
     * by or() leaves two groups.
     */
    public C or() {
        C criteria = createCriteriaInternal();
        oredCriteria.add(criteria);
        return criteria;
    }

    public void or(C criteria) {
        oredCriteria.add(criteria);
    }

    /**
     * Adds the new group only when the list is empty, so on a later call the returned group is not
     * kept unless passed to or(C). Example: calling createCriteria() twice on a new example leaves
     * a list of size 1 that holds the first group.
     */
    public C createCriteria() {
        C criteria = createCriteriaInternal();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    /**
     * Called by or() and createCriteria(), so each subclass returns its own Criteria type.
     */
    protected abstract C createCriteriaInternal();

    public abstract static class BaseCriteria {

        protected final List<Criterion> criteria = new ArrayList<>();

        public boolean isValid() {
            return !criteria.isEmpty();
        }

        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }

        protected void addCriterion(String condition) {
            criteria.add(new Criterion(condition, null, null));
        }

        /**
         * Rejects null because a null value would make the Criterion read as a no-value condition;
         * a null year throws "Value for year cannot be null". A List value is kept whole.
         */
        protected void addCriterion(String condition, Object value, String property) {
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value, null));
        }

        protected void addCriterion(String condition, Object value1, Object value2, String property) {
            if (value1 == null || value2 == null) {
                throw new RuntimeException("Between values for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value1, value2));
        }
    }

    public static class Criterion {

        private final String condition;

        private final Object value;

        private final Object secondValue;

        Criterion(String condition, Object value, Object secondValue) {
            this.condition = condition;
            this.value = value;
            this.secondValue = secondValue;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public Object getSecondValue() {
            return secondValue;
        }

        public boolean isNoValue() {
            return value == null;
        }

        /**
         * Example: "year =" with 5 is single-value, while "id in" with [1, 2] is not, because a
         * List makes isListValue true.
         */
        public boolean isSingleValue() {
            return value != null && secondValue == null && !(value instanceof List);
        }

        public boolean isBetweenValue() {
            return secondValue != null;
        }

        public boolean isListValue() {
            return value instanceof List;
        }

        /**
         * Returns null for every criterion, so no type handler is set per condition.
         */
        public String getTypeHandler() {
            return null;
        }
    }
}
