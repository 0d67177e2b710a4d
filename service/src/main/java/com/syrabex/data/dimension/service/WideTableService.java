/*
 * Declares generic operations on a table named per call: upsert of a WideTableRecord, key lookup
 * by a relation field, paging, distinct values, aggregation and grouped aggregation, with count
 * companions.
 */
package com.syrabex.data.dimension.service;

import com.syrabex.data.dimension.entity.WideTableRecord;

import java.util.List;
import java.util.Map;

public interface WideTableService {

    boolean upsert(WideTableRecord xincheWtableRecord);

    List<Integer> getPriKeysByRelationKey(String tableName, String relationKey, String keyName, Object relationValue, Boolean includeDeleted);

    /**
     * Unlike distinct and aggGroupBy, this takes no pageNo or pageSize; position is carried
     * instead by the searchAfter and scrollId strings.
     */
    List<Map<String, Object>> selectPage(String tableName, Object keys, String orderField, String orderRule, String searchAfter, String scrollId);

    List<Map<String, Object>> distinct(String tableName, List<Object> conditions, List<String> selectFields, String distinctField, Integer pageNo, Integer pageSize);

    /**
     * Counts pair with distinct and aggGroupBy, taking the same table and condition list but
     * without the ordering and paging arguments.
     */
    Integer countDistinct(String tableName, List<Object> conditions, List<String> selectFields);

    Map<String, Object> agg(String tableName, List<Object> conditions, List<String> aggFields);

    List<Map<String, Object>> aggGroupBy(String tableName, List<Object> conditions, List<String> selectFields, List<String> groupFields, String orderField, Integer pageNo, Integer pageSize);

    Integer countAggGroupBy(String tableName, List<Object> conditions, List<String> groupFields);
}
