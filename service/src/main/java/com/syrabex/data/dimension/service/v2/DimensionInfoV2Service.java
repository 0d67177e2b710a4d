/*
 * Declares dimension queries over integer dimension ids that return rows, counts, distinct values
 * and aggregates. Every operation exists as a pair of overloads, one taking conditions as a single
 * string and one as a list of DimensionConditionDTO, and every method declares throws Exception.
 */
package com.syrabex.data.dimension.service.v2;

import com.syrabex.data.dimension.dto.DimensionConditionDTO;

import java.util.List;
import java.util.Map;

public interface DimensionInfoV2Service {


    /**
     * Rows come back as a list of strings, ordered by orderField and paged by pageNo and pageSize;
     * count below takes the same dimension and conditions without fields, ordering or paging.
     */
    List<String> commonQuery(Integer dimensionId, String condition, List<String> fields, String orderField, Integer pageNo, Integer pageSize) throws Exception;

    List<String> commonQuery(Integer dimensionId, List<DimensionConditionDTO> condition, List<String> fields, String orderField, Integer pageNo, Integer pageSize) throws Exception;

    Integer count(Integer dimension, String condition) throws Exception;

    Integer count(Integer dimension, List<DimensionConditionDTO> condition) throws Exception;

    List<Map<String, Object>> distinct(Integer dimension, String condition, List<String> fields, String distinctField, Integer pageNo, Integer pageSize) throws Exception;

    List<Map<String, Object>> distinct(Integer dimension, List<DimensionConditionDTO> condition, List<String> fields, String distinctField, Integer pageNo, Integer pageSize) throws Exception;

    Integer countDistinct(Integer dimension, String condition, List<String> fields) throws Exception;

    Integer countDistinct(Integer dimension, List<DimensionConditionDTO> condition, List<String> fields) throws Exception;

    /**
     * agg returns one map for the whole condition set, while aggGroupBy returns a paged list of
     * maps and countAggGroupBy takes only its groupFields.
     */
    Map<String, Object> agg(Integer dimension, String condition, List<String> aggFields) throws Exception;

    Map<String, Object> agg(Integer dimension, List<DimensionConditionDTO> condition, List<String> aggFields) throws Exception;

    List<Map<String, Object>> aggGroupBy(Integer dimension, String condition, List<String> aggFields, List<String> groupFields, String orderField, Integer pageNo, Integer pageSize) throws Exception;

    List<Map<String, Object>> aggGroupBy(Integer dimension, List<DimensionConditionDTO> condition, List<String> aggFields, List<String> groupFields, String orderField, Integer pageNo, Integer pageSize) throws Exception;

    Integer countAggGroupBy(Integer dimension, String condition, List<String> groupFields) throws Exception;

    Integer countAggGroupBy(Integer dimension, List<DimensionConditionDTO> condition, List<String> groupFields) throws Exception;
}
