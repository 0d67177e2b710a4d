/*
 * Tests MonitorServiceImpl end to end. setUp adds five monitored cars through addPurchaseMonitor,
 * each with a purchase type, a config id naming its fulfillment-plan node, a plan status and
 * sometimes a responder. It then sets first_paid_stage_start_tine on four of them through the
 * wide-table service. The tests check statistics at three levels, paged and full detail lists,
 * purchase details, the row as JSON, updates and refused writes, each traced back to those five
 * rows.
 */
package com.syrabex.data.dimension.service.impl;

import com.guazi.scmp.common.sdk.api.response.BaseDataResponse;
import com.guazi.scmp.common.sdk.api.response.PagedListResponse;
import com.syrabex.data.dimension.constant.MonitorConst;
import com.syrabex.data.dimension.dto.CarPlanInfoDto;
import com.syrabex.data.dimension.dto.MonitorStatisticDetailDto;
import com.syrabex.data.dimension.dto.MonitorStatisticsDto;
import com.syrabex.data.dimension.enums.ConcentrateStageEnum;
import com.syrabex.data.dimension.enums.FragmentStageEnum;
import com.syrabex.data.dimension.enums.MonitorStatusEnum;
import com.syrabex.data.dimension.enums.MonitorTypeEnum;
import com.syrabex.data.dimension.enums.PurchaseTypeEnum;
import com.syrabex.data.dimension.request.MonitorDetailRequest;
import com.syrabex.data.dimension.request.MonitorStatisticsRequest;
import com.syrabex.data.dimension.response.MonitorDetailDoc;
import com.syrabex.data.model.postgresql.entity.XincheWtableCar;
import org.junit.Before;
import org.junit.Test;

import javax.sql.DataSource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class MonitorServiceTest {

    /**
     * With the mapping in setUp, cars 1, 2 and 5 are concentrate, car 3 is fragment and car 4 is
     * other. Only car 2 is EXCEED, the rest WAITING, and cars 1 to 5 have config ids 2, 3, 42, 4
     * and 44.
     */
    private static final int WAITING = MonitorStatusEnum.WAITING.getCode(), EXCEED = MonitorStatusEnum.EXCEED.getCode();
    private static final int CONCENTRATE = MonitorTypeEnum.CONCENTRATE.getCode(), FRAGMENT = MonitorTypeEnum.FRAGMENT.getCode();
    private static final int PRE = PurchaseTypeEnum.PURCHASE_TYPE_PRE.getCode(), BY_SALE = PurchaseTypeEnum.PURCHASE_TYPE_BY_SALE.getCode(),
            RETAIL = PurchaseTypeEnum.PURCHASE_TYPE_RETAIL.getCode();
    private MonitorServiceImpl monitor;

    @Before
    public void setUp() throws Exception {
        DataSource dataSource = TestDatabase.dataSource();
        monitor = new MonitorServiceImpl(dataSource);
        // purchase_type 预采 -> 集采, 零采 -> 零采, 以销定采 -> 其它
        add(1, PRE, 2, WAITING, "Zhang");
        add(2, PRE, 3, EXCEED, null);
        add(3, RETAIL, 42, WAITING, null);
        add(4, BY_SALE, 4, WAITING, null);
        add(5, PRE, 44, WAITING, null);
        XincheWtableCarServiceImpl cars = new XincheWtableCarServiceImpl(dataSource);
        // Cars 1, 2, 4 and 5 get first-paid start times 100, 200, 400 and 500; car 3 has none.
        for (int carId : new int[]{1, 2, 4, 5}) {
            XincheWtableCar car = new XincheWtableCar();
            car.data.put("car_id", carId);
            car.data.put("first_paid_stage_start_tine", carId * 100);
            assertTrue(cars.upsert(car));
        }
    }

    /**
     * Each added car has VIN<id> and stock status 1, and the call must return code ZERO with the
     * car id as a string.
     */
    private void add(int carId, int purchaseType, int configId, int status, String responder) {
        MonitorDetailDoc doc = MonitorDetailDoc.builder().carId(carId).carVin("VIN" + carId).purchaseType(purchaseType).stockStatus(1).build();
        CarPlanInfoDto plan = CarPlanInfoDto.builder().planStatus(status).planResponderName(responder).build();
        BaseDataResponse<String> added = monitor.addPurchaseMonitor(new MonitorStatisticDetailDto(doc, configId, plan));
        assertEquals(MonitorConst.ZERO, added.getCode());
        assertEquals(String.valueOf(carId), added.getData());
    }

    /**
     * The request takes status, type and level in that order, unlike this helper's level, status,
     * type.
     */
    private MonitorStatisticsDto statistics(Integer level, Integer status, Integer type) {
        return monitor.queryStatisticsInfo(new MonitorStatisticsRequest(status, type, level)).getData();
    }

    private static MonitorDetailRequest request(Integer status, Integer type, Integer stage, Map<String, Object> params) {
        return new MonitorDetailRequest(status, type, stage, 1, 10, params);
    }

    @Test
    public void statisticsAtEachLevel() {
        // LEVEL_ALL counts every type: 4 waiting and 1 exceeded; the per-type numbers stay null at
        // this level.
        MonitorStatisticsDto all = statistics(MonitorConst.LEVEL_ALL, WAITING, CONCENTRATE);
        assertEquals(Integer.valueOf(4), all.getWaitingNum());
        assertEquals(Integer.valueOf(1), all.getExceedNum());
        assertNull(all.getConcentrateNum());
        // Waiting cars split by type: concentrate is cars 1 and 5, fragment car 3, other car 4;
        // stages are only filled at type level.
        MonitorStatisticsDto byStatus = statistics(MonitorConst.LEVEL_STATUS, WAITING, CONCENTRATE);
        assertEquals("临期待办", byStatus.getSelectedStatusName());
        assertEquals(asList(2, 1, 1), asList(byStatus.getConcentrateNum(), byStatus.getFragmentNum(), byStatus.getOtherNum()));
        assertNull(byStatus.getStageList());
        // Seven concentrate stages are listed, zeros included; index 2 is ORDER_TO_FIRST_PAY and
        // holds car 1, which the next test finds there.
        MonitorStatisticsDto byType = statistics(MonitorConst.LEVEL_TYPE, WAITING, CONCENTRATE);
        assertEquals("集采", byType.getSelectedTypeName());
        assertEquals(7, byType.getStageList().length);
        assertEquals("缺口-采购计划", byType.getStageList()[0].getStageTypeName());
        assertEquals(Integer.valueOf(1), byType.getStageList()[0].getFactNum());
        assertEquals(Integer.valueOf(0), byType.getStageList()[1].getFactNum());
        assertEquals(ConcentrateStageEnum.ORDER_TO_FIRST_PAY.getCode(), byType.getStageList()[2].getStageType());
        assertEquals(Integer.valueOf(1), byType.getStageList()[2].getFactNum());
        // No fragment car is EXCEED, yet the stage list still exists and reports 0.
        assertEquals(Integer.valueOf(0), statistics(MonitorConst.LEVEL_TYPE, EXCEED, FRAGMENT).getStageList()[0].getFactNum());
    }

    @Test
    public void pageDetailsByStageAndParams() {
        // The only waiting concentrate car in ORDER_TO_FIRST_PAY is car 1, returned with its
        // config id and plan responder.
        PagedListResponse<MonitorStatisticDetailDto> stage = monitor.queryPageStatisticsDetails(request(WAITING, CONCENTRATE, ConcentrateStageEnum.ORDER_TO_FIRST_PAY.getCode(), null));
        assertEquals(Integer.valueOf(1), stage.getTotal());
        MonitorStatisticDetailDto detail = stage.getData().get(0);
        assertEquals("VIN1", detail.getDoc().getCarVin());
        assertEquals(Integer.valueOf(2), detail.getConfigId());
        assertEquals("Zhang", detail.getPlan().getPlanResponderName());
        Map<String, Object> params = new HashMap<>();
        // Stock status 1 or 3 matches all five, the range 150 to 450 keeps car 2 (200) and car 4
        // (400), and the unknown key is expected to be ignored rather than fail.
        params.put("stockStatusArray", asList(1, 3));
        params.put("firstPaidStageStartTimeLower", 150);
        params.put("firstPaidStageStartTimeHigher", 450);
        params.put("unknownName", 7);
        MonitorDetailRequest request = request(null, null, null, params);
        // Page 2 of size 1 is the second of the two matches, car 4; with no stage given, its
        // config id comes back null.
        request.setPageNo(2);
        request.setPageSize(1);
        PagedListResponse<MonitorStatisticDetailDto> page = monitor.queryPageStatisticsDetails(request);
        assertEquals(Integer.valueOf(2), page.getTotal());
        assertEquals(Integer.valueOf(4), page.getData().get(0).getDoc().getCarId());
        assertNull(page.getData().get(0).getConfigId());
    }

    @Test
    public void allDetailsOfStageInEitherStatus() {
        // A null status takes both statuses, so EXCEED car 2 with config 3 is found in this stage.
        List<MonitorStatisticDetailDto> details = monitor.queryAllStatisticsDetails(request(null, CONCENTRATE, ConcentrateStageEnum.FIRST_PAY_TO_DEPART.getCode(), null)).getData();
        assertEquals(1, details.size());
        assertEquals(Integer.valueOf(3), details.get(0).getConfigId());
        assertEquals(Integer.valueOf(EXCEED), details.get(0).getPlan().getPlanStatus());
    }

    @Test
    public void purchaseDetails() {
        // Expects car 3, the only fragment car, with its config 42.
        List<MonitorStatisticDetailDto> byStage = monitor.queryPurchaseDetailsByStage(request(EXCEED, FRAGMENT, FragmentStageEnum.GAP_TO_ORDER.getCode(), null)).getData();
        assertEquals(Integer.valueOf(3), byStage.get(0).getDoc().getCarId());
        assertEquals(Integer.valueOf(42), byStage.get(0).getConfigId());
        Map<String, Object> params = new HashMap<>();
        params.put("purchaseTypeArray", asList(1, 2));
        // Purchase types 1 and 2 are expected to match two cars, car 4 second.
        List<MonitorStatisticDetailDto> purchases = monitor.queryPurchaseDetails(request(null, null, null, params)).getData();
        assertEquals(2, purchases.size());
        assertEquals(Integer.valueOf(4), purchases.get(1).getDoc().getCarId());
    }

    @Test
    public void queryCarAsJson() {
        // Keys are wide-table column names, so the responder of config 2 sits in
        // fulfillment_plans_2_responder_name; an unknown car gives null.
        assertTrue(monitor.queryCar(1).contains("\"fulfillment_plans_2_responder_name\":\"Zhang\""));
        assertNull(monitor.queryCar(9));
    }

    @Test
    public void updateChangesOneNode() {
        MonitorDetailDoc doc = MonitorDetailDoc.builder().carId(5).build();
        CarPlanInfoDto plan = CarPlanInfoDto.builder().planStatus(EXCEED).build();
        // Car 5 becomes EXCEED, raising the exceeded count from 1 to 2, while fields left null in
        // the update doc, such as the VIN, keep their stored values.
        assertEquals(MonitorConst.ZERO, monitor.updatePurchaseMonitor(new MonitorStatisticDetailDto(doc, 45, plan)).getCode());
        assertEquals(Integer.valueOf(2), statistics(MonitorConst.LEVEL_ALL, null, null).getExceedNum());
        String car = monitor.queryCar(5);
        assertTrue(car.contains("\"fulfillment_plans_44_status\":10"));
        assertTrue(car.contains("\"car_vin\":\"VIN5\""));
    }

    @Test
    public void refusals() {
        MonitorDetailDoc noCarId = MonitorDetailDoc.builder().carVin("VIN").build();
        MonitorDetailDoc existing = MonitorDetailDoc.builder().carId(1).build();
        MonitorDetailDoc missing = MonitorDetailDoc.builder().carId(9).build();
        // Each write is refused with a non-zero code and a message: no doc, a doc without a car
        // id, adding car 1 again, and updating unknown car 9.
        for (BaseDataResponse<String> refused : asList(
                monitor.addPurchaseMonitor(new MonitorStatisticDetailDto(null, null, null)),
                monitor.addPurchaseMonitor(new MonitorStatisticDetailDto(noCarId, null, null)),
                monitor.addPurchaseMonitor(new MonitorStatisticDetailDto(existing, null, null)),
                monitor.updatePurchaseMonitor(new MonitorStatisticDetailDto(missing, null, null)))) {
            assertNotEquals(MonitorConst.ZERO, refused.getCode());
            assertNotNull(refused.getMessage());
        }
        // The failed update must not create car 9, and test() is expected to give "5", matching
        // the five cars added in setUp.
        assertNull(monitor.queryCar(9));
        assertEquals("5", monitor.test());
    }
}
