/*
 * Unit tests of the models, run without a database. They check how DimensionConditionDTO setters
 * encode a query type and a content string, and how ConfigGroupEnum picks a stage from a type and
 * a node. They also check how ESMatchEnum maps parameter names to columns, how the enums look up
 * codes, and how Jackson reads a monitor search response.
 */
package com.syrabex.data.dimension;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.enums.*;
import com.syrabex.data.dimension.es.ESMatchEnum;
import com.syrabex.data.dimension.response.MonitorDetailDoc;
import com.syrabex.data.dimension.response.MonitorDetailResponse;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

public class ModelTest {

    /**
     * Checks the model behind the DTO: its query type must be the enum's type code, and its
     * content must be the exact string the setter built.
     */
    private static void assertCondition(DimensionConditionDTO dto, DimensionQueryTypeEnum type, String content) {
        assertEquals(Integer.valueOf(type.getType()), dto.getModel().getQueryType());
        assertEquals(content, dto.getModel().getQueryContent());
    }

    /**
     * One DTO is reused throughout, and each setter replaces the query type and content. Every
     * assertion therefore sees only the setter just called, and the column given to the
     * constructor never changes.
     */
    @Test
    public void conditionContentPerSetterFamily() {
        DimensionConditionDTO dto = new DimensionConditionDTO("car_id");
        // Equality content is the value's toString, so a Double keeps its decimal (5.0 gives
        // "5.0") and a Boolean gives "true".
        dto.setEqualTo(5.0);
        assertCondition(dto, DimensionQueryTypeEnum.EQUAL, "5.0");
        dto.setNotEqualTo(true);
        assertCondition(dto, DimensionQueryTypeEnum.NOT_EQUAL, "true");
        // Ranges read like intervals: a parenthesis is exclusive, a bracket inclusive, and ~ an
        // open end. So greater than 5 gives (5,~) and at most 5 gives (~,5].
        dto.setGreaterThan(5);
        assertCondition(dto, DimensionQueryTypeEnum.RANGE, "(5,~)");
        dto.setGreaterThanOrEqualTo(5L);
        assertCondition(dto, DimensionQueryTypeEnum.RANGE, "[5,~)");
        dto.setLessThan(new BigDecimal("1.5"));
        assertCondition(dto, DimensionQueryTypeEnum.RANGE, "(~,1.5)");
        dto.setLessThanOrEqualTo(5);
        assertCondition(dto, DimensionQueryTypeEnum.RANGE, "(~,5]");
        // The two flags make the lower bound inclusive and the upper bound exclusive: [1,10).
        dto.setRange(1, 10, true, false);
        assertCondition(dto, DimensionQueryTypeEnum.RANGE, "[1,10)");
        // IN and NOT IN lists are written as JSON arrays, and an empty list still gives [].
        dto.setStringIn(Arrays.asList("a", "b"));
        assertCondition(dto, DimensionQueryTypeEnum.IN, "[\"a\",\"b\"]");
        dto.setIntegerNotIn(Collections.<Integer>emptyList());
        assertCondition(dto, DimensionQueryTypeEnum.NOT_IN, "[]");
        // LIKE keeps the pattern as given, wildcards included.
        dto.setLike("%vin%");
        assertCondition(dto, DimensionQueryTypeEnum.LIKE, "%vin%");
        assertEquals("car_id", dto.getColumnName());
    }

    /**
     * The same node 10 falls in a different group for each type. Node 20 has a concentrate stage
     * but no fragment one, and a null type gives null instead of throwing.
     */
    @Test
    public void stageOfDependsOnType() {
        Integer concentrate = MonitorTypeEnum.CONCENTRATE.getCode();
        Integer fragment = MonitorTypeEnum.FRAGMENT.getCode();
        assertEquals(ConfigGroupEnum.CONCENTRATE_GAP_TO_PLAN.getCode(), ConfigGroupEnum.stageOf(concentrate, 10));
        assertEquals(ConfigGroupEnum.FRAGMENT_GAP_TO_ORDER.getCode(), ConfigGroupEnum.stageOf(fragment, 10));
        assertEquals(ConfigGroupEnum.CONCENTRATE_PLAN_ORDER.getCode(), ConfigGroupEnum.stageOf(concentrate, 20));
        assertEquals(ConfigGroupEnum.FRAGMENT_DEPART_TO_WAREHOUSE.getCode(), ConfigGroupEnum.stageOf(fragment, 70));
        assertNull(ConfigGroupEnum.stageOf(fragment, 20));
        assertNull(ConfigGroupEnum.stageOf(null, 10));
    }

    /**
     * Request parameter names resolve to columns as the enum lists them; names ending in Higher or
     * Array resolve to a column too. An unknown or empty name gives null.
     */
    @Test
    public void targetKeyOfParameterNames() {
        assertEquals("warehouse_stage_status", ESMatchEnum.targetKey("warehouseStageStatus"));
        assertEquals("enter_receipt_stage_start_tine", ESMatchEnum.targetKey("enterReceiptStageStartTimeHigher"));
        assertEquals("purchase_type", ESMatchEnum.targetKey("purchaseTypeArray"));
        assertNull(ESMatchEnum.targetKey("unknownKey"));
        assertNull(ESMatchEnum.targetKey(""));
    }

    /**
     * Dimension code 2 resolves to CAR and its wide table; a code with no constant gives null.
     */
    @Test
    public void dimensionTypeByCode() {
        assertEquals(DimensionTypeEnum.CAR, DimensionTypeEnum.getEnum(2));
        assertEquals("xinche_wtable_car", DimensionTypeEnum.getEnum(2).getTable());
        assertNull(DimensionTypeEnum.getEnum(99));
    }

    /**
     * Each lookup asserted here returns the constant or its display name, and gives null for a
     * code the enum lacks or for null. FragmentStageEnum has no 20, although ConcentrateStageEnum
     * does.
     */
    @Test
    public void enumsByCode() {
        assertEquals(MonitorStatusEnum.EXCEED, MonitorStatusEnum.valueOf(20));
        assertEquals("逾期警告", MonitorStatusEnum.nameOf(20));
        assertEquals(PurchaseStatusEnum.WAIT_FIRST_AUDIT, PurchaseStatusEnum.valueOf(12));
        assertEquals("零采", MonitorTypeEnum.nameOf(20));
        assertEquals("待录入进项票", FragmentStageEnum.nameOf(60));
        assertEquals("采购计划-采购单创建", ConcentrateStageEnum.nameOf(20));
        assertNull(FragmentStageEnum.valueOf(20));
        assertNull(ConfigEnum.valueOf(5));
        assertNull(CommonCheckedEnum.valueOf(1));
        assertNull(StockStatusEnum.nameOf(7));
        // The cast selects the Integer overload; a bare null would be ambiguous with the enum's
        // built-in valueOf(String).
        assertNull(CarStatusEnum.valueOf((Integer) null));
        assertNull(PurchaseTypeEnum.nameOf(null));
    }

    /**
     * The JSON names differ from the getters (total to totalCount, expids to expIds, fund_form to
     * fundFrom, created_at to createdAtMills), so each assertion checks one property mapping.
     */
    @Test
    public void monitorDetailResponseFromJson() throws Exception {
        String json = "{\"status\":0,\"total\":2,\"expids\":\"e1\",\"response\":[{\"docId\":7,\"doc\":"
                + "{\"car_id\":7,\"car_vin\":\"VIN7\",\"fund_form\":20,\"created_at\":1700000000000,"
                + "\"unit_price\":12.50,\"sku_id\":3}}]}";
        MonitorDetailResponse response = new ObjectMapper().readValue(json, MonitorDetailResponse.class);
        assertEquals(Integer.valueOf(2), response.getTotalCount());
        assertEquals("e1", response.getExpIds());
        MonitorDetailDoc doc = response.getResponse()[0].getDoc();
        assertEquals(Integer.valueOf(7), doc.getCarId());
        assertEquals("VIN7", doc.getCarVin());
        assertEquals(Integer.valueOf(20), doc.getFundFrom());
        assertEquals(Long.valueOf(1700000000000L), doc.getCreatedAtMills());
        // BigDecimal.equals compares scale, so this also checks that 12.50 keeps its two decimals.
        assertEquals(new BigDecimal("12.50"), doc.getUnitPrice());
        assertEquals(Integer.valueOf(3), doc.getSkuId());
    }
}
