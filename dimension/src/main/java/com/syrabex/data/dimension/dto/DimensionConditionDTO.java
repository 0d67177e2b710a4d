/*
 * Builds one query condition for one column by writing a query type code and a text payload into
 * the wrapped RequestModel. Each typed setter funnels into a private helper that sets both parts,
 * so every call overwrites the previous condition and only the last one survives. Range conditions
 * are written in interval notation: square brackets include a bound, round brackets exclude it,
 * and ~ marks an open end. IN and NOT_IN lists are serialized to JSON with fastjson. The column
 * name is set through the constructor or setColumnName, independently of the condition.
 */
package com.syrabex.data.dimension.dto;

import com.alibaba.fastjson.JSON;
import com.syrabex.data.dimension.RequestModel;
import com.syrabex.data.dimension.enums.DimensionQueryTypeEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DimensionConditionDTO implements Serializable {

    private static final long serialVersionUID = 2636691411549727754L;

    /**
     * Created in every constructor, so it is never null. getModel hands out this same instance, so
     * changes a caller makes to it also change this condition.
     */
    private RequestModel model;

    public DimensionConditionDTO() {
        this.model = new RequestModel();
    }

    public DimensionConditionDTO(String columnName) {
        // Chains to the no-argument constructor so the model exists before the column name is
        // written into it.
        this();
        this.model.setColumnName(columnName);
    }

    public void setColumnName(String columnName) {
        this.model.setColumnName(columnName);
    }

    public String getColumnName() {
        return this.model.getColumnName();
    }

    public RequestModel getModel() {
        return model;
    }

    /**
     * The overloads only limit the accepted types at compile time. They all store the same EQUAL
     * type, and the payload comes from toString.
     */
    public void setEqualTo(String value) {
        setCommonEqualTo(value);
    }

    public void setEqualTo(Integer value) {
        setCommonEqualTo(value);
    }

    public void setEqualTo(Long value) {
        setCommonEqualTo(value);
    }

    public void setEqualTo(BigDecimal value) {
        setCommonEqualTo(value);
    }

    public void setEqualTo(Double value) {
        setCommonEqualTo(value);
    }

    public void setEqualTo(Boolean value) {
        setCommonEqualTo(value);
    }

    /**
     * A null value throws NullPointerException here. Booleans become "true" or "false", and a
     * BigDecimal such as new BigDecimal("1E+3") keeps its exponent form "1E+3".
     */
    private void setCommonEqualTo(Object value) {
        this.model.setQueryType(DimensionQueryTypeEnum.EQUAL.getType());
        this.model.setQueryContent(value.toString());
    }

    /**
     * The value is stored unchanged with no wildcard characters added. Unlike the equality
     * setters, a null is stored rather than rejected.
     */
    public void setLike(String value) {
        this.model.setQueryType(DimensionQueryTypeEnum.LIKE.getType());
        this.model.setQueryContent(value);
    }

    public void setNotLike(String value) {
        this.model.setQueryType(DimensionQueryTypeEnum.NOT_LIKE.getType());
        this.model.setQueryContent(value);
    }

    /**
     * Stores the value unchanged under the CONTAIN_ASSEMBLE_KEY type.
     */
    public void setAssembleKey(String value) {
        this.model.setQueryType(DimensionQueryTypeEnum.CONTAIN_ASSEMBLE_KEY.getType());
        this.model.setQueryContent(value);
    }

    public void setGreaterThan(Integer value) {
        setCommonGreaterThan(value);
    }

    public void setGreaterThan(Long value) {
        setCommonGreaterThan(value);
    }

    public void setGreaterThan(BigDecimal value) {
        setCommonGreaterThan(value);
    }

    public void setGreaterThan(Double value) {
        setCommonGreaterThan(value);
    }

    private void setCommonGreaterThan(Object value) {
        this.model.setQueryType(DimensionQueryTypeEnum.RANGE.getType());
        // Example: setGreaterThan(5) stores "(5,~)", which excludes 5 and leaves the upper side
        // unbounded.
        this.model.setQueryContent("(" + value.toString() + ",~)");
    }

    public void setGreaterThanOrEqualTo(Integer value) {
        setCommonGreaterThanOrEqualTo(value);
    }

    public void setGreaterThanOrEqualTo(Long value) {
        setCommonGreaterThanOrEqualTo(value);
    }

    public void setGreaterThanOrEqualTo(BigDecimal value) {
        setCommonGreaterThanOrEqualTo(value);
    }

    public void setGreaterThanOrEqualTo(Double value) {
        setCommonGreaterThanOrEqualTo(value);
    }

    private void setCommonGreaterThanOrEqualTo(Object value) {
        this.model.setQueryType(DimensionQueryTypeEnum.RANGE.getType());
        // Example: setGreaterThanOrEqualTo(5) stores "[5,~)", where the square bracket includes 5.
        this.model.setQueryContent("[" + value.toString() + ",~)");
    }

    public void setLessThan(Integer value) {
        setCommonLessThan(value);
    }

    public void setLessThan(Long value) {
        setCommonLessThan(value);
    }

    public void setLessThan(BigDecimal value) {
        setCommonLessThan(value);
    }

    public void setLessThan(Double value) {
        setCommonLessThan(value);
    }

    private void setCommonLessThan(Object value) {
        this.model.setQueryType(DimensionQueryTypeEnum.RANGE.getType());
        // Example: setLessThan(10L) stores "(~,10)", which is unbounded below and excludes 10.
        this.model.setQueryContent("(~," + value.toString() + ")");
    }

    public void setLessThanOrEqualTo(Integer value) {
        setCommonLessThanOrEqualTo(value);
    }

    public void setLessThanOrEqualTo(Long value) {
        setCommonLessThanOrEqualTo(value);
    }

    public void setLessThanOrEqualTo(BigDecimal value) {
        setCommonLessThanOrEqualTo(value);
    }

    public void setLessThanOrEqualTo(Double value) {
        setCommonLessThanOrEqualTo(value);
    }

    private void setCommonLessThanOrEqualTo(Object value) {
        this.model.setQueryType(DimensionQueryTypeEnum.RANGE.getType());
        // Example: setLessThanOrEqualTo(10L) stores "(~,10]", where the closing square bracket
        // includes 10.
        this.model.setQueryContent("(~," + value.toString() + "]");
    }

    public void setRange(Integer start, Integer end, Boolean isGreaterOrEqual, Boolean isLessOrEqual) {
        setCommonRange(start, end, isGreaterOrEqual, isLessOrEqual);
    }

    public void setRange(Long start, Long end, Boolean isGreaterOrEqual, Boolean isLessOrEqual) {
        setCommonRange(start, end, isGreaterOrEqual, isLessOrEqual);
    }

    public void setRange(BigDecimal start, BigDecimal end, Boolean isGreaterOrEqual, Boolean isLessOrEqual) {
        setCommonRange(start, end, isGreaterOrEqual, isLessOrEqual);
    }

    public void setRange(Double start, Double end, Boolean isGreaterOrEqual, Boolean isLessOrEqual) {
        setCommonRange(start, end, isGreaterOrEqual, isLessOrEqual);
    }

    /**
     * The flags are unboxed, so a null flag, start or end throws NullPointerException. Nothing
     * checks that start does not exceed end. Example: setRange(1, 10, true, false) stores
     * "[1,10)".
     */
    private void setCommonRange(Object start, Object end, Boolean isGreaterOrEqual, Boolean isLessOrEqual) {
        this.model.setQueryType(DimensionQueryTypeEnum.RANGE.getType());
        StringBuilder builder = new StringBuilder();
        if (isGreaterOrEqual) {
            builder.append("[");
        } else {
            builder.append("(");
        }
        // Start and end are joined by a single comma with no spaces, matching the single-bound
        // forms above.
        builder.append(start.toString()).append(",").append(end.toString());
        if (isLessOrEqual) {
            builder.append("]");
        } else {
            builder.append(")");
        }
        this.model.setQueryContent(builder.toString());
    }

    /**
     * Separate method names are used instead of overloads because List<String>, List<Integer> and
     * the other list types have the same erasure and could not be told apart.
     */
    public void setStringIn(List<String> values) {
        setCommonIn(values);
    }

    public void setIntegerIn(List<Integer> values) {
        setCommonIn(values);
    }

    public void setLongIn(List<Long> values) {
        setCommonIn(values);
    }

    public void setBigDecimalIn(List<BigDecimal> values) {
        setCommonIn(values);
    }

    public void setDoubleIn(List<Double> values) {
        setCommonIn(values);
    }

    private void setCommonIn(List<?> values) {
        this.model.setQueryType(DimensionQueryTypeEnum.IN.getType());
        // The list becomes a JSON array, for example ["a","b"] or [1,2]. An empty list becomes
        // "[]".
        this.model.setQueryContent(JSON.toJSONString(values));
    }

    public void setStringNotIn(List<String> values) {
        setCommonNotIn(values);
    }

    public void setIntegerNotIn(List<Integer> values) {
        setCommonNotIn(values);
    }

    public void setLongNotIn(List<Long> values) {
        setCommonNotIn(values);
    }

    public void setBigDecimalNotIn(List<BigDecimal> values) {
        setCommonNotIn(values);
    }

    public void setDoubleNotIn(List<Double> values) {
        setCommonNotIn(values);
    }

    private void setCommonNotIn(List<?> values) {
        this.model.setQueryType(DimensionQueryTypeEnum.NOT_IN.getType());
        // Uses the same JSON array form as IN and differs only in the stored type code.
        this.model.setQueryContent(JSON.toJSONString(values));
    }

    public void setNotEqualTo(String value) {
        setCommonNotEqualTo(value);
    }

    public void setNotEqualTo(Integer value) {
        setCommonNotEqualTo(value);
    }

    public void setNotEqualTo(Long value) {
        setCommonNotEqualTo(value);
    }

    public void setNotEqualTo(BigDecimal value) {
        setCommonNotEqualTo(value);
    }

    public void setNotEqualTo(Double value) {
        setCommonNotEqualTo(value);
    }

    public void setNotEqualTo(Boolean value) {
        setCommonNotEqualTo(value);
    }

    /**
     * Mirrors setCommonEqualTo, including the NullPointerException on a null value, but stores the
     * NOT_EQUAL type.
     */
    private void setCommonNotEqualTo(Object value) {
        this.model.setQueryType(DimensionQueryTypeEnum.NOT_EQUAL.getType());
        this.model.setQueryContent(value.toString());
    }
}
