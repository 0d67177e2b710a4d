/*
 * Implements DimensionInfoV3Service the same way as V2, through WideTableServiceImpl and the
 * shared table, items and json helpers. It differs only in its list overloads, which take a list
 * of condition lists.
 */
package com.syrabex.data.dimension.service.impl;

import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.service.v3.DimensionInfoV3Service;

import javax.sql.DataSource;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.syrabex.data.dimension.service.impl.DimensionInfoServiceImpl.items;
import static com.syrabex.data.dimension.service.impl.DimensionInfoServiceImpl.json;
import static com.syrabex.data.dimension.service.impl.DimensionInfoServiceImpl.table;

/**
 * A String condition is SQL used as given; of a list of condition lists, the lists are ORed and
 * the conditions of each list ANDed.
 */
public class DimensionInfoV3ServiceImpl implements DimensionInfoV3Service {

    private final WideTableServiceImpl wideTableService;

    public DimensionInfoV3ServiceImpl(DataSource dataSource) {
        this.wideTableService = new WideTableServiceImpl(dataSource);
    }

    @Override
    public List<String> commonQuery(Integer dimensionId, String condition, List<String> fields, String orderField, Integer pageNo, Integer pageSize) {
        // String conditions pass through unchanged, as in V2.
        return json(wideTableService.select(table(dimensionId), items(condition), fields, orderField, pageNo, pageSize));
    }

    @Override
    public List<String> commonQuery(Integer dimensionId, List<List<DimensionConditionDTO>> condition, List<String> fields, String orderField, Integer pageNo, Integer pageSize) {
        // singletonList makes the whole list of lists one item of the ANDed top level, so its
        // OR-of-ANDs grouping reaches WideTableServiceImpl as nested lists. For example,
        // [[warehouse=100],[vin like %4]] becomes [[[warehouse=100],[vin like %4]]]. Passing the
        // list to items directly would make each inner list its own top-level item, ANDing the
        // groups.
        return json(wideTableService.select(table(dimensionId), items(Collections.singletonList(condition)), fields, orderField, pageNo, pageSize));
    }

    @Override
    public Integer count(Integer dimension, String condition) {
        return wideTableService.count(table(dimension), items(condition));
    }

    @Override
    public Integer count(Integer dimension, List<List<DimensionConditionDTO>> condition) {
        // count wraps the groups exactly as commonQuery does, so a page and its total use the same
        // grouping.
        return wideTableService.count(table(dimension), items(Collections.singletonList(condition)));
    }

    @Override
    public List<Map<String, Object>> distinct(Integer dimension, String condition, List<String> fields, String distinctField, Integer pageNo, Integer pageSize) {
        return wideTableService.distinct(table(dimension), items(condition), fields, distinctField, pageNo, pageSize);
    }

    @Override
    public List<Map<String, Object>> distinct(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> fields, String distinctField, Integer pageNo, Integer pageSize) {
        // distinct uses the same wrapping and returns raw row maps.
        return wideTableService.distinct(table(dimension), items(Collections.singletonList(condition)), fields, distinctField, pageNo, pageSize);
    }

    @Override
    public Integer countDistinct(Integer dimension, String condition, List<String> fields) {
        return wideTableService.countDistinct(table(dimension), items(condition), fields);
    }

    @Override
    public Integer countDistinct(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> fields) {
        // countDistinct counts over rows matching any of the groups, with the fields passed along.
        return wideTableService.countDistinct(table(dimension), items(Collections.singletonList(condition)), fields);
    }

    @Override
    public Map<String, Object> agg(Integer dimension, String condition, List<String> aggFields) {
        return wideTableService.agg(table(dimension), items(condition), aggFields);
    }

    @Override
    public Map<String, Object> agg(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> aggFields) {
        // agg gives a single map over every row that matches any group.
        return wideTableService.agg(table(dimension), items(Collections.singletonList(condition)), aggFields);
    }

    @Override
    public List<Map<String, Object>> aggGroupBy(Integer dimension, String condition, List<String> aggFields, List<String> groupFields, String orderField, Integer pageNo, Integer pageSize) {
        return wideTableService.aggGroupBy(table(dimension), items(condition), aggFields, groupFields, orderField, pageNo, pageSize);
    }

    @Override
    public List<Map<String, Object>> aggGroupBy(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> aggFields, List<String> groupFields, String orderField, Integer pageNo, Integer pageSize) {
        // Group-by rows use the same OR-of-ANDs condition, ordered and paged like commonQuery.
        return wideTableService.aggGroupBy(table(dimension), items(Collections.singletonList(condition)), aggFields, groupFields, orderField, pageNo, pageSize);
    }

    @Override
    public Integer countAggGroupBy(Integer dimension, String condition, List<String> groupFields) {
        return wideTableService.countAggGroupBy(table(dimension), items(condition), groupFields);
    }

    @Override
    public Integer countAggGroupBy(Integer dimension, List<List<DimensionConditionDTO>> condition, List<String> groupFields) {
        // Counts the groups under the same wrapping as aggGroupBy, so the two agree for one
        // condition.
        return wideTableService.countAggGroupBy(table(dimension), items(Collections.singletonList(condition)), groupFields);
    }
}
