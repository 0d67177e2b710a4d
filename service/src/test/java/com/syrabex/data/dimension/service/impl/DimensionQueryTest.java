/*
 * Tests the generic dimension queries of the V1, V2 and V3 services and WideTableServiceImpl over
 * the car wide table that DimensionTypeEnum.CAR selects. setUp upserts five cars, and every
 * expected count, order and sum below is derived from those rows. Filters arrive either as raw SQL
 * where-strings or as DimensionConditionDTO objects. Results come back as JSON strings or as row
 * maps.
 */
package com.syrabex.data.dimension.service.impl;

import com.syrabex.data.dimension.RequestModel;
import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.dto.DimensionInfoPageDto;
import com.syrabex.data.dimension.enums.DimensionTypeEnum;
import com.syrabex.data.model.postgresql.entity.XincheWtableCar;
import org.junit.Before;
import org.junit.Test;

import javax.sql.DataSource;
import java.math.BigDecimal;
import java.util.*;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

public class DimensionQueryTest {

    private static final int CAR = DimensionTypeEnum.CAR.getType();
    private static final String TABLE = DimensionTypeEnum.CAR.getTable();
    private DataSource dataSource;
    private WideTableServiceImpl wideTable;
    private DimensionInfoV2ServiceImpl v2;
    private DimensionInfoV3ServiceImpl v3;

    @Before
    public void setUp() throws Exception {
        dataSource = TestDatabase.dataSource();
        wideTable = new WideTableServiceImpl(dataSource);
        v2 = new DimensionInfoV2ServiceImpl(dataSource);
        v3 = new DimensionInfoV3ServiceImpl(dataSource);
        // Cars 1 and 2 share sku 10 and warehouse 100, cars 3 and 4 share sku 20 and warehouse
        // 200, and car 5 alone has sku 30 and a VIN not starting with V. Car 4 is the only row
        // with is_delete 1, and prices run from 10.00 to 50.00 by car id.
        car(1, "V1", 10, 100, "10.00", 0, "A,B");
        car(2, "V2", 10, 100, "20.00", 0, "B");
        car(3, "V3", 20, 200, "30.00", 0, "C");
        car(4, "V4", 20, 200, "40.00", 1, "C");
        car(5, "X5", 30, 300, "50.00", 0, "D");
    }

    private void car(int carId, String vin, int skuId, int warehouseId, String price, int isDelete, String skuCode) {
        XincheWtableCar car = new XincheWtableCar();
        car.data.put("car_id", carId);
        car.data.put("car_vin", vin);
        car.data.put("sku_id", skuId);
        car.data.put("warehouse_id", warehouseId);
        car.data.put("unit_price", new BigDecimal(price));
        car.data.put("is_delete", isDelete);
        car.data.put("sku_code", skuCode);
        assertTrue(wideTable.upsert(car));
    }

    private static DimensionConditionDTO condition(String column) {
        return new DimensionConditionDTO(column);
    }

    /**
     * Keeps row order; a row lacking the key contributes null.
     */
    private List<Object> column(List<Map<String, Object>> rows, String column) {
        List<Object> values = new ArrayList<>();
        rows.forEach(row -> values.add(row.get(column)));
        return values;
    }

    @Test
    public void v1PagesRows() throws Exception {
        // Page 2 with page size 3: sku 10 or 20 matches cars 1 to 4, deleted car 4 included, so 4
        // rows make ceil(4/3) = 2 pages and the second page holds 1 row.
        DimensionInfoPageDto page = new DimensionInfoServiceImpl(dataSource)
                .commonQuery(CAR, "sku_id in (10, 20)", singletonList("car_id"), 2, 3);
        assertEquals(4, page.getTotalNum());
        assertEquals(2, page.getTotalPageNum());
        assertEquals(1, page.getInfoList().size());
        assertTrue(page.getInfoList().get(0).startsWith("{\"car_id\":"));
    }

    @Test
    public void v2QueriesWithConditionsAndWithSql() throws Exception {
        DimensionConditionDTO sku = condition("sku_id");
        sku.setIntegerIn(asList(10, 20));
        DimensionConditionDTO carId = condition("car_id");
        carId.setGreaterThan(1);
        // sku in (10, 20) and car_id > 1 keeps cars 2, 3 and 4 in descending order; each JSON
        // string holds only the requested columns, in the order asked.
        assertEquals(asList("{\"car_id\":4,\"car_vin\":\"V4\"}", "{\"car_id\":3,\"car_vin\":\"V3\"}", "{\"car_id\":2,\"car_vin\":\"V2\"}"),
                v2.commonQuery(CAR, asList(sku, carId), asList("car_id", "car_vin"), "car_id desc", 1, 10));
        assertEquals(asList("{\"car_id\":1}", "{\"car_id\":2}"),
                v2.commonQuery(CAR, "car_vin like 'V%'", singletonList("car_id"), "car_id", 1, 2));
    }

    @Test
    public void v3OrsConditionGroups() throws Exception {
        DimensionConditionDTO sku10 = condition("sku_id");
        sku10.setEqualTo(10);
        DimensionConditionDTO car1 = condition("car_id");
        car1.setEqualTo(1);
        DimensionConditionDTO sku30 = condition("sku_id");
        sku30.setEqualTo(30);
        // Each inner list is ANDed and the lists are ORed: (sku 10 and car 1) gives car 1 and sku
        // 30 gives car 5, so the count is 2.
        assertEquals(Integer.valueOf(2), v3.count(CAR, asList(asList(sku10, car1), singletonList(sku30))));
    }

    @Test
    public void distinctRows() throws Exception {
        // Though car_id is requested too, one row per sku_id is expected, sorted 10, 20, 30.
        List<Map<String, Object>> rows = v2.distinct(CAR, (String) null, asList("sku_id", "car_id"), "sku_id", 1, 10);
        assertEquals(asList(10, 20, 30), column(rows, "sku_id"));
        assertEquals(Integer.valueOf(3), v2.countDistinct(CAR, (String) null, singletonList("sku_id")));
    }

    @Test
    public void aggregates() throws Exception {
        // is_delete = 0 drops car 4, so the count is 4 as a Long, and the sum 10+20+30+50 is a
        // BigDecimal that must have scale 2, since BigDecimal.equals compares scale.
        Map<String, Object> agg = v2.agg(CAR, "is_delete = 0", asList("count(*) as n", "sum(unit_price) as total"));
        assertEquals(4L, agg.get("n"));
        assertEquals(new BigDecimal("110.00"), agg.get("total"));
    }

    @Test
    public void aggregatesByGroup() throws Exception {
        // Warehouses in descending order with page size 2 give 300 (car 5) and 200 (cars 3 and 4,
        // the deleted car counted), leaving 100 out; the group count still sees all 3.
        List<Map<String, Object>> rows = v3.aggGroupBy(CAR, (String) null, singletonList("count(*) as n"),
                singletonList("warehouse_id"), "warehouse_id desc", 1, 2);
        assertEquals(asList(300, 200), column(rows, "warehouse_id"));
        assertEquals(asList(1L, 2L), column(rows, "n"));
        assertEquals(Integer.valueOf(3), v3.countAggGroupBy(CAR, (String) null, singletonList("warehouse_id")));
    }

    @Test
    public void selectPageAfterCursor() {
        DimensionConditionDTO sku = condition("sku_id");
        sku.setIntegerIn(asList(10, 20));
        DimensionConditionDTO notCar2 = condition("car_id");
        notCar2.setNotEqualTo(2);
        // The conditions keep cars 1, 3 and 4; with car_id desc the cursor "4" keeps only ids
        // below it, giving 3 then 1. With no direction, the cursor "2" in the last argument
        // returns the ids above 2 in ascending order.
        List<Map<String, Object>> rows = wideTable.selectPage(TABLE, asList(sku, notCar2), "car_id", "desc", "4", null);
        assertEquals(asList(3, 1), column(rows, "car_id"));
        assertEquals(asList(3, 4, 5), column(wideTable.selectPage(TABLE, null, "car_id", null, null, "2"), "car_id"));
    }

    @Test
    public void upsertUpdatesWrittenRow() throws Exception {
        XincheWtableCar car = new XincheWtableCar();
        car.data.put("car_id", 1);
        car.data.put("car_vin", "NEW");
        // Only car_id and car_vin are given; the existing row is expected to change in place,
        // keeping sku 10, and the row count stays 5.
        assertTrue(wideTable.upsert(car));
        assertEquals(asList("{\"car_vin\":\"NEW\",\"sku_id\":10}"), v2.commonQuery(CAR, "car_id = 1", asList("car_vin", "sku_id"), null, 1, 1));
        assertEquals(Integer.valueOf(5), v2.count(CAR, ""));
    }

    @Test
    public void priKeysByRelationKey() {
        // With a null flag, deleted car 4 is left out of sku 20's car ids; true brings it back.
        // Sorting makes the check independent of row order.
        assertEquals(asList(3), wideTable.getPriKeysByRelationKey(TABLE, "sku_id", "car_id", 20, null));
        List<Integer> all = wideTable.getPriKeysByRelationKey(TABLE, "sku_id", "car_id", 20, true);
        Collections.sort(all);
        assertEquals(asList(3, 4), all);
    }

    private int count(DimensionConditionDTO condition) throws Exception {
        return v2.count(CAR, singletonList(condition));
    }

    /**
     * One DTO is reused, and each setter replaces the previous rule rather than adding to it, as
     * the counts show: not-equal 10 after equal 10 gives 3, not 0.
     */
    @Test
    public void conditionRules() throws Exception {
        DimensionConditionDTO c = condition("sku_id");
        c.setEqualTo(10);
        assertEquals(2, count(c));
        c.setNotEqualTo(10);
        assertEquals(3, count(c));
        // An empty IN list matches no row, while an empty NOT IN list matches all five; NOT IN
        // (10, 30) then leaves cars 3 and 4.
        c.setIntegerIn(Collections.<Integer>emptyList());
        assertEquals(0, count(c));
        c.setIntegerNotIn(Collections.<Integer>emptyList());
        assertEquals(5, count(c));
        c.setIntegerNotIn(asList(10, 30));
        assertEquals(2, count(c));
        c.setColumnName("car_vin");
        // V% matches every VIN but X5, and NOT LIKE matches only X5.
        c.setLike("V%");
        assertEquals(4, count(c));
        c.setNotLike("V%");
        assertEquals(1, count(c));
        c.setColumnName("unit_price");
        // Prices above 20 are 30, 40 and 50; at or above 20 adds car 2; below 20.00 is car 1
        // alone.
        c.setGreaterThan(20);
        assertEquals(3, count(c));
        c.setGreaterThanOrEqualTo(20);
        assertEquals(4, count(c));
        c.setLessThan(new BigDecimal("20.00"));
        assertEquals(1, count(c));
        // The range (20, 40] keeps 30 and 40, so the first flag leaves the lower end open and the
        // second closes the upper; query content (~,~) is unbounded on both sides and matches all
        // five.
        c.setRange(20.0, 40.0, false, true);
        assertEquals(2, count(c));
        c.getModel().setQueryContent("(~,~)");
        assertEquals(5, count(c));
        c.setColumnName("sku_code");
        // sku_code holds comma lists, and B matches both car 1's A,B and car 2's B.
        c.setAssembleKey("B");
        assertEquals(2, count(c));
        // An unknown query type and an unknown dimension type each throw IllegalArgumentException
        // naming the bad value.
        c.getModel().setQueryType(9);
        try {
            count(c);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("9"));
        }
        try {
            v2.count(99, "");
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("99"));
        }
    }
}
