/*
 * Declares queries over a dimension chosen by an Integer id: row queries, counts, distinct values
 * and aggregations, each in a raw String condition form and a nested DimensionConditionDTO form.
 * commonQuery, distinct and aggGroupBy take pageNo and pageSize, and each has a count counterpart
 * (count, countDistinct, countAggGroupBy) whose parameters are a subset of its own. Every method
 * declares throws Exception, so callers must catch or rethrow it.
 */
package com.syrabex.data.dimension.service.v3;

import com.syrabex.data.dimension.dto.DimensionConditionDTO;

import java.util.List;
import java.util.Map;

/**
 * Same operations as DimensionInfoV2Service, but structured conditions arrive as a list of lists
 * of DimensionConditionDTO instead of a flat list. As in v2, a literal null condition matches both
 * overloads and needs a cast.
 */
public interface DimensionInfoV3Service {

    /**
     * commonQuery returns each row as a String, while distinct and aggGroupBy return rows as
     * String-keyed maps.
     */
    List<String> commonQuery(Integer dimensionId, String condition, List<String> fields, String orderField, Integer pageNo, Integer pageSize) throws Exception;

    List<String> commonQuery(Integer dimensionId, List<List<DimensionConditionDTO>> condition, List<String> fields, String orderField, Integer pageNo, Integer pageSize) throws Exception;

    /**
     * The count methods carry no paging or order arguments.
     */
    Integer count(Integer dimension, String condition) throws Exception;

    Integer count(Integer dimension, List<List<DimensionConditionDTO>> condition) throws Exception;

    List<Map<String, Object>> distinct(Integer dimension, String condition, List<String> fields, String distinctField, Integer pageNo, Integer pageSize) throws Exception;

    List<Map<String, Object>> distinct(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> fields, String distinctField, Integer pageNo, Integer pageSize) throws Exception;

    /**
     * countDistinct has no distinctField parameter, unlike distinct.
     */
    Integer countDistinct(Integer dimension, String condition, List<String> fields) throws Exception;

    Integer countDistinct(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> fields) throws Exception;

    /**
     * agg returns one Map; aggGroupBy adds groupFields, ordering and paging and returns a List of
     * maps.
     */
    Map<String, Object> agg(Integer dimension, String condition, List<String> aggFields) throws Exception;

    Map<String, Object> agg(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> aggFields) throws Exception;

    List<Map<String, Object>> aggGroupBy(Integer dimension, String condition, List<String> aggFields, List<String> groupFields, String orderField, Integer pageNo, Integer pageSize) throws Exception;

    List<Map<String, Object>> aggGroupBy(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> aggFields, List<String> groupFields, String orderField, Integer pageNo, Integer pageSize) throws Exception;

    /**
     * countAggGroupBy takes groupFields but no aggFields, unlike aggGroupBy.
     */
    Integer countAggGroupBy(Integer dimension, String condition, List<String> groupFields) throws Exception;

    Integer countAggGroupBy(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> groupFields) throws Exception;
}
