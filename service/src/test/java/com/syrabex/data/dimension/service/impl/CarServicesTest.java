/*
 * Checks the car wide-table services against the test PostgreSQL. setUp writes three cars as Avro
 * records through handleTableCar. Each test then reads them back through the info, assemble or
 * config-team services, sometimes after adding columns with write. TestDatabase.dataSource
 * truncates both tables on each setUp, so every test starts from only cars 1 to 3 and an empty
 * config_team.
 */
package com.syrabex.data.dimension.service.impl;

import com.guazi.avro.newcar.carwtable.FactNewCarWtableCar;
import com.syrabex.data.dimension.dto.CarBaseInfoDto;
import com.syrabex.data.dimension.dto.CarPlanInfoDto;
import com.syrabex.data.dimension.dto.ConfigTeamModelDto;
import com.syrabex.data.dimension.enums.MonitorTypeEnum;
import com.syrabex.data.model.postgresql.entity.XincheWtableCar;
import org.apache.avro.util.Utf8;
import org.junit.Before;
import org.junit.Test;

import javax.sql.DataSource;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class CarServicesTest {

    private DataSource dataSource;
    private WideTableCarServiceImpl cars;
    private WideTableCarInfoServiceImpl carInfo;

    @Before
    public void setUp() throws Exception {
        dataSource = TestDatabase.dataSource();
        cars = new WideTableCarServiceImpl(dataSource);
        carInfo = new WideTableCarInfoServiceImpl(dataSource);
        // The tests lean on this layout: warehouse 100 holds cars 1 and 2, sku 20 holds cars 2 and
        // 3, and only car 1 has sku 10.
        assertTrue(cars.handleTableCar(avro(1, "VIN1", 10, 100)));
        assertTrue(cars.handleTableCar(avro(2, "VIN2", 20, 100)));
        assertTrue(cars.handleTableCar(avro(3, "VIN3", 20, 200)));
    }

    /**
     * Fills fields by name; the VIN goes in as Avro Utf8, though the tests expect a plain String
     * back from queryCarBaseInfo.
     */
    private static FactNewCarWtableCar avro(int carId, String vin, int skuId, int warehouseId) {
        FactNewCarWtableCar car = new FactNewCarWtableCar();
        car.put("car_id", carId);
        car.put("car_vin", new Utf8(vin));
        car.put("sku_id", skuId);
        car.put("warehouse_id", warehouseId);
        return car;
    }

    /**
     * Upserts a row carrying only car_id and two named columns, so one call can set both a filter
     * column and the value a test checks.
     */
    private void write(int carId, String column, Object value, String otherColumn, Object otherValue) {
        XincheWtableCar car = new XincheWtableCar();
        car.data.put("car_id", carId);
        car.data.put(column, value);
        car.data.put(otherColumn, otherValue);
        assertTrue(new XincheWtableCarServiceImpl(dataSource).upsert(car));
    }

    @Test
    public void avroRecordReadBack() {
        CarBaseInfoDto car = carInfo.queryCarBaseInfo(2);
        assertEquals("VIN2", car.getCarVin());
        assertEquals(Integer.valueOf(20), car.getSkuId());
        // An unknown car id gives null, and test() is expected to report "3", matching the three
        // cars written in setUp.
        assertNull(carInfo.queryCarBaseInfo(9));
        assertEquals("3", cars.test());
    }

    @Test
    public void initInsertsOnlyNewCars() {
        // A new car id is inserted, but an existing one is refused with false and its stored VIN
        // stays VIN1 rather than OTHER.
        assertTrue(cars.initWideTableByInsert(avro(4, "VIN4", 30, 300)));
        assertFalse(cars.initWideTableByInsert(avro(1, "OTHER", 30, 300)));
        assertEquals("VIN1", carInfo.queryCarBaseInfo(1).getCarVin());
        assertEquals("VIN4", carInfo.queryCarBaseInfo(4).getCarVin());
    }

    @Test
    public void carIdsAndSkuId() {
        WideTableCarAssembleServiceImpl assemble = new WideTableCarAssembleServiceImpl(dataSource);
        assertEquals(asList(1, 2), assemble.getCarIdsByWarehouseId(100));
        assertEquals(Integer.valueOf(20), assemble.getSkuIdByCarId(3));
        assertNull(assemble.getSkuIdByCarId(9));
    }

    @Test
    public void baseInfoInBatch() {
        write(1, "four_s_id", 7, "source_channel", 1);
        write(2, "four_s_id", 7, "source_channel", 2);
        // Cars 1 and 2 now have four_s_id 7 with source channels 1 and 2 and car 3 has none, so a
        // null channel keeps two rows and channel 2 keeps only car 2.
        List<CarBaseInfoDto> batch = carInfo.batchQueryCarBaseInfo(asList(1, 2, 3), 7, null);
        assertEquals(2, batch.size());
        assertEquals(Integer.valueOf(7), batch.get(1).getFourSId());
        assertEquals(1, carInfo.batchQueryCarBaseInfo(asList(1, 2, 3), 7, 2).size());
    }

    @Test
    public void planInfoOfNode() {
        write(1, "fulfillment_plans_3_status", 20, "fulfillment_plans_3_expected_time", 1700000000000L);
        write(2, "fulfillment_plans_3_responder_name", "Li", "component_business_no", 5);
        // Node 3's status and expected time were set only on car 1; asking for node 2 still gives
        // a DTO, just with a null status.
        CarPlanInfoDto plan = carInfo.queryCarPlanInfo(1, 3);
        assertEquals(Integer.valueOf(1), plan.getCarId());
        assertEquals(Integer.valueOf(20), plan.getPlanStatus());
        assertEquals(Long.valueOf(1700000000000L), plan.getPlanExpectedTime());
        assertNull(carInfo.queryCarPlanInfo(1, 2).getPlanStatus());
        // Only car 2 has component_business_no 5, so the trailing 5 narrows the batch to car 2 and
        // its responder Li.
        List<CarPlanInfoDto> plans = carInfo.batchQueryCarPlanInfo(asList(1, 2), 3, null, 5);
        assertEquals(1, plans.size());
        assertEquals("Li", plans.get(0).getPlanResponderName());
    }

    @Test
    public void responderOfNode() throws Exception {
        // Two rows for config 3 and sku 10; soft-deleting Gone leaves Wang as the only live
        // responder.
        TestDatabase.execute(dataSource, "insert into config_team (config_id, sku_id, city_id, responder_name, created_at)"
                + " values (3, 10, 99, 'Gone', now()), (3, 10, 99, 'Wang', now())");
        TestDatabase.execute(dataSource, "update config_team set is_delete = 1 where responder_name = 'Gone'");
        ConfigTeamServiceImpl configTeam = new ConfigTeamServiceImpl(dataSource);
        ConfigTeamModelDto responder = configTeam.getResponder(MonitorTypeEnum.CONCENTRATE.getCode(), 10, 3);
        assertEquals("Wang", responder.getResponderName());
        assertNotNull(responder.getCreatedAt());
        // Config 4 has no rows, and the OTHERS monitor type finds none even for config 3, so both
        // give null.
        assertNull(configTeam.getResponder(MonitorTypeEnum.CONCENTRATE.getCode(), 10, 4));
        assertNull(configTeam.getResponder(MonitorTypeEnum.OTHERS.getCode(), 10, 3));
    }
}
