/*
 * Serves the first dimension query API over a dimension's wide table. It also holds the
 * package-level helpers that the V2 and V3 services import statically: table resolves a dimension
 * id, json renders rows, and items wraps conditions.
 */
package com.syrabex.data.dimension.service.impl;

import com.alibaba.fastjson.JSON;
import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.dto.DimensionInfoPageDto;
import com.syrabex.data.dimension.enums.DimensionTypeEnum;
import com.syrabex.data.dimension.service.DimensionInfoService;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DimensionInfoServiceImpl implements DimensionInfoService {

    private final WideTableServiceImpl wideTableService;

    public DimensionInfoServiceImpl(DataSource dataSource) {
        this.wideTableService = new WideTableServiceImpl(dataSource);
    }

    @Override
    public DimensionInfoPageDto commonQuery(Integer dimensionId, String condition, List<String> fields, Integer pageNo, Integer pageSize) {
        return page(dimensionId, condition, fields, pageNo, pageSize);
    }

    @Override
    public DimensionInfoPageDto commonQuery(Integer dimensionId, List<DimensionConditionDTO> condition, List<String> fields, Integer pageNo, Integer pageSize) {
        return page(dimensionId, condition, fields, pageNo, pageSize);
    }

    /**
     * Both commonQuery overloads end here. The condition, String or list, goes to select and count
     * unchanged, so the page rows and totalNum are filtered alike.
     */
    private DimensionInfoPageDto page(Integer dimensionId, Object condition, List<String> fields, Integer pageNo, Integer pageSize) {
        String table = table(dimensionId);
        List<String> infoList = json(wideTableService.select(table, condition, fields, null, pageNo, pageSize));
        int totalNum = wideTableService.count(table, condition);
        // The page count is the ceiling of totalNum over pageSize: 25 rows at size 10 give (25 +
        // 9) / 10 = 3, and zero rows give 0. pageSize is unboxed and used as a divisor, so it must
        // be non-null and positive.
        return new DimensionInfoPageDto(infoList, totalNum, (totalNum + pageSize - 1) / pageSize);
    }

    /**
     * The wide table of a dimension; an unknown dimension is refused.
     */
    static String table(Integer dimension) {
        // A null id is checked first so that it gets the same IllegalArgumentException as an
        // unknown code such as 99.
        DimensionTypeEnum type = dimension == null ? null : DimensionTypeEnum.getEnum(dimension);
        if (type == null) {
            throw new IllegalArgumentException("unknown dimension " + dimension);
        }
        return type.getTable();
    }

    /**
     * Each row becomes one fastjson string, in the order select returned.
     */
    static List<String> json(List<Map<String, Object>> rows) {
        List<String> infoList = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            infoList.add(JSON.toJSONString(row));
        }
        return infoList;
    }

    /**
     * A String condition as the one item of the list.
     */
    static List<Object> items(String condition) {
        // V2 and V3 pass String conditions through this overload, so the whole text becomes a
        // single item.
        List<Object> items = new ArrayList<>();
        items.add(condition);
        return items;
    }

    /**
     * Conditions ANDed, as given.
     */
    static List<Object> items(List<?> conditions) {
        // The list is copied into a new one, and a null list becomes an empty one.
        return conditions == null ? new ArrayList<>() : new ArrayList<>(conditions);
    }
}
