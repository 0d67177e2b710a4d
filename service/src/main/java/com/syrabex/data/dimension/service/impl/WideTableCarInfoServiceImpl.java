/*
 * Reads car base info and per-node plan info from the car wide table and maps each row to a DTO
 * with Jackson. The batch methods build conditions (car_id in the list, plus optional equality
 * filters), select the rows ordered by car_id through WideTableServiceImpl.select, and convert
 * them. The single-car methods wrap one id in a list and return the first row or null. Plan
 * columns are named from a stage prefix, the distribution type and one of eight suffixes; plan()
 * renames them so that one DTO shape serves every node.
 */
package com.syrabex.data.dimension.service.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.syrabex.data.dimension.constant.MonitorConst;
import com.syrabex.data.dimension.dto.CarBaseInfoDto;
import com.syrabex.data.dimension.dto.CarPlanInfoDto;
import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.enums.DimensionTypeEnum;
import com.syrabex.data.dimension.es.ESMatchEnum;
import com.syrabex.data.dimension.service.WideTableCarInfoService;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WideTableCarInfoServiceImpl implements WideTableCarInfoService {

    /**
     * Rows to DTOs: snake_case columns to camelCase properties, other columns ignored.
     */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * The column suffixes of a node's plan; "plan" + suffix names the CarPlanInfoDto property.
     */
    static final String[] PLAN_SUFFIXES = {MonitorConst.SUFFIX_STAGE_STATUS, MonitorConst.SUFFIX_STAGE_IS_TRACE,
            MonitorConst.SUFFIX_STAGE_START_TIME, MonitorConst.SUFFIX_STAGE_EXPECT_END_TIME, MonitorConst.SUFFIX_STAGE_FINISH_TIME,
            MonitorConst.SUFFIX_STAGE_DUTY_EMAIL, MonitorConst.SUFFIX_STAGE_DUTY_NAME, MonitorConst.SUFFIX_STAGE_DUTY_PHONE};
    static final String PLAN = "plan";

    private static final String CAR_TABLE = DimensionTypeEnum.CAR.getTable();
    /**
     * car_id is used three ways: as the id filter, as the sort order and as the first selected
     * plan field.
     */
    private static final String CAR_ID = ESMatchEnum.CAR_ID.getTargetKey();

    private final WideTableServiceImpl wideTableService;

    public WideTableCarInfoServiceImpl(DataSource dataSource) {
        this.wideTableService = new WideTableServiceImpl(dataSource);
    }

    @Override
    public CarBaseInfoDto queryCarBaseInfo(Integer carId) {
        // Both filters are null, so the only condition is car_id in the single-element list.
        List<CarBaseInfoDto> cars = batchQueryCarBaseInfo(Collections.singletonList(carId), null, null);
        return cars.isEmpty() ? null : cars.get(0);
    }

    @Override
    public List<CarBaseInfoDto> batchQueryCarBaseInfo(List<Integer> carIdList, Integer fourSId, Integer sourceChannel) {
        // A null fourSId or sourceChannel adds no condition, so it does not filter on that column.
        List<Object> conditions = carConditions(carIdList, "four_s_id", fourSId, "source_channel", sourceChannel);
        List<CarBaseInfoDto> cars = new ArrayList<>();
        // Null fields selects every column. MAPPER drops the columns that CarBaseInfoDto lacks.
        // There is no paging, so every matching car is returned.
        for (Map<String, Object> row : wideTableService.select(CAR_TABLE, conditions, null, CAR_ID, null, null)) {
            cars.add(MAPPER.convertValue(row, CarBaseInfoDto.class));
        }
        return cars;
    }

    @Override
    public CarPlanInfoDto queryCarPlanInfo(Integer carId, Integer distributionType) {
        List<CarPlanInfoDto> plans = batchQueryCarPlanInfo(Collections.singletonList(carId), distributionType, null, null);
        return plans.isEmpty() ? null : plans.get(0);
    }

    @Override
    public List<CarPlanInfoDto> batchQueryCarPlanInfo(List<Integer> carIdList, Integer distributionType, Integer carDeliveryMonthBusinessNo, Integer componentBusinessNo) {
        List<Object> conditions = carConditions(carIdList, "car_delivery_month_business_no", carDeliveryMonthBusinessNo,
                "component_business_no", componentBusinessNo);
        // The list must be mutable for the adds below. car_id comes first so that plan() can copy
        // it into the DTO.
        List<String> fields = new ArrayList<>(Collections.singletonList(CAR_ID));
        for (String suffix : PLAN_SUFFIXES) {
            // For example, with distributionType 3 each column is PREFIX_STAGE + "3" + suffix,
            // which gives eight columns besides car_id.
            fields.add(MonitorConst.PREFIX_STAGE + distributionType + suffix);
        }
        List<CarPlanInfoDto> plans = new ArrayList<>();
        for (Map<String, Object> row : wideTableService.select(CAR_TABLE, conditions, fields, CAR_ID, null, null)) {
            plans.add(plan(row, distributionType));
        }
        return plans;
    }

    /**
     * The plan of node configId in a car row.
     */
    static CarPlanInfoDto plan(Map<String, Object> row, Integer configId) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put(CAR_ID, row.get(CAR_ID));
        for (String suffix : PLAN_SUFFIXES) {
            // A column missing from the row gives null, which leaves that DTO property null.
            plan.put(PLAN + suffix, row.get(MonitorConst.PREFIX_STAGE + configId + suffix));
        }
        return MAPPER.convertValue(plan, CarPlanInfoDto.class);
    }

    static DimensionConditionDTO equal(String column, Object value) {
        DimensionConditionDTO condition = new DimensionConditionDTO(column);
        // The value is bound as text and PostgreSQL casts it to the column type. The value must be
        // non-null; carConditions calls this only after its null checks.
        condition.setEqualTo(value.toString());
        return condition;
    }

    /**
     * car_id in the list, and each filter column equal to its value when given.
     */
    private static List<Object> carConditions(List<Integer> carIdList, String column, Integer value, String otherColumn, Integer otherValue) {
        List<Object> conditions = new ArrayList<>();
        // The car id condition is always present, so every query is restricted to the given ids.
        DimensionConditionDTO carIds = new DimensionConditionDTO(CAR_ID);
        carIds.setIntegerIn(carIdList);
        conditions.add(carIds);
        if (value != null) {
            conditions.add(equal(column, value));
        }
        if (otherValue != null) {
            conditions.add(equal(otherColumn, otherValue));
        }
        return conditions;
    }
}
