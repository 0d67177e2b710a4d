/*
 * Runs the library end to end against PostgreSQL. It loads /schema.sql from the classpath and
 * executes it, writes three cars as Avro records, and adds a fourth car with an overdue node
 * through the monitor service. It then prints the results of the v2, v3, assemble, car-info and
 * statistics services. Every service is built on the one data source, whose URL comes from the
 * JDBC_URL environment variable.
 */
package com.syrabex.data.dimension.example;

import com.guazi.avro.newcar.carwtable.FactNewCarWtableCar;
import com.syrabex.data.dimension.constant.MonitorConst;
import com.syrabex.data.dimension.dto.CarPlanInfoDto;
import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.dto.MonitorStatisticDetailDto;
import com.syrabex.data.dimension.enums.ConfigEnum;
import com.syrabex.data.dimension.enums.DimensionTypeEnum;
import com.syrabex.data.dimension.enums.MonitorStatusEnum;
import com.syrabex.data.dimension.enums.MonitorTypeEnum;
import com.syrabex.data.dimension.enums.PurchaseTypeEnum;
import com.syrabex.data.dimension.request.MonitorStatisticsRequest;
import com.syrabex.data.dimension.response.MonitorDetailDoc;
import com.syrabex.data.dimension.service.impl.*;
import org.postgresql.ds.PGSimpleDataSource;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;

/**
 * Runs the library against the PostgreSQL at JDBC_URL: writes a few cars, then queries them.
 */
public class DimensionExample {

    public static void main(String[] args) throws Exception {
        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        dataSource.setURL(System.getenv("JDBC_URL"));
        // The \\A delimiter matches only at the start of input, so next() returns the whole script
        // as one token, which runs in a single execute call.
        String schema = new Scanner(DimensionExample.class.getResourceAsStream("/schema.sql"), "UTF-8").useDelimiter("\\A").next();
        // Try-with-resources closes the statement and the connection once the schema has run.
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            statement.execute(schema);
        }
        WideTableCarServiceImpl cars = new WideTableCarServiceImpl(dataSource);
        MonitorServiceImpl monitor = new MonitorServiceImpl(dataSource);

        // 车辆流的 Avro 记录写入车辆宽表
        for (int carId = 1; carId <= 3; carId++) {
            // Each record is keyed by car_id, and sku_id is ten times the id (10, 20, 30). Cars 1
            // and 2 sit in warehouse 100 and car 3 in warehouse 200.
            FactNewCarWtableCar car = new FactNewCarWtableCar();
            car.put("car_id", carId);
            car.put("car_vin", "VIN" + carId);
            car.put("sku_id", 10 * carId);
            car.put("warehouse_id", carId < 3 ? 100 : 200);
            car.put("purchase_type", PurchaseTypeEnum.PURCHASE_TYPE_PRE.getCode());
            cars.handleTableCar(car);
        }
        // 一辆集采车: 节点 3 (首次打款-发车) 逾期警告
        MonitorDetailDoc doc = MonitorDetailDoc.builder().carId(4).carVin("VIN4").skuId(40).warehouseId(200)
                .purchaseType(PurchaseTypeEnum.PURCHASE_TYPE_PRE.getCode()).build();
        // Car 4 gets no Avro record. It enters through addPurchaseMonitor with node
        // FIRST_PAID_TO_DEPART in EXCEED status, which the statistics query at the end counts.
        CarPlanInfoDto plan = CarPlanInfoDto.builder().planStatus(MonitorStatusEnum.EXCEED.getCode())
                .planExpectedTime(System.currentTimeMillis()).planResponderName("Zhang").build();
        // Prints the new car id, or null when the write is refused.
        System.out.println("addPurchaseMonitor: " + monitor.addPurchaseMonitor(new MonitorStatisticDetailDto(doc, ConfigEnum.FIRST_PAID_TO_DEPART.getCode(), plan)).getData());

        int car = DimensionTypeEnum.CAR.getType();
        DimensionConditionDTO skuIn = new DimensionConditionDTO("sku_id");
        // Matches skus 10, 30 and 40, that is cars 1, 3 and 4; car 2, with sku 20, is left out.
        skuIn.setIntegerIn(Arrays.asList(10, 30, 40));
        System.out.println("v2 commonQuery sku_id in (10, 30, 40): " + new DimensionInfoV2ServiceImpl(dataSource)
                .commonQuery(car, Collections.singletonList(skuIn), Arrays.asList("car_id", "car_vin"), "car_id", 1, 10));

        DimensionConditionDTO warehouse = new DimensionConditionDTO("warehouse_id");
        warehouse.setEqualTo(100);
        DimensionConditionDTO vin = new DimensionConditionDTO("car_vin");
        vin.setLike("%4");
        // The two single-condition lists are ORed: warehouse 100 gives cars 1 and 2, and a VIN
        // ending in 4 gives car 4.
        System.out.println("v3 count warehouse_id = 100 or car_vin like '%4': " + new DimensionInfoV3ServiceImpl(dataSource)
                .count(car, Arrays.asList(Collections.singletonList(warehouse), Collections.singletonList(vin))));

        // Warehouse 200 holds car 3 from the Avro loop and car 4 from the monitor write.
        System.out.println("car ids of warehouse 200: " + new WideTableCarAssembleServiceImpl(dataSource).getCarIdsByWarehouseId(200));
        WideTableCarInfoServiceImpl carInfo = new WideTableCarInfoServiceImpl(dataSource);
        System.out.println("base info of car 4: " + carInfo.queryCarBaseInfo(4));
        System.out.println("plan info of car 4, node 3: " + carInfo.queryCarPlanInfo(4, ConfigEnum.FIRST_PAID_TO_DEPART.getCode()));

        // With LEVEL_TYPE, the response carries per-stage counts for the concentrate type in
        // EXCEED status, next to the waiting and exceed totals.
        MonitorStatisticsRequest request = new MonitorStatisticsRequest(MonitorStatusEnum.EXCEED.getCode(),
                MonitorTypeEnum.CONCENTRATE.getCode(), MonitorConst.LEVEL_TYPE);
        System.out.println("statistics at LEVEL_TYPE: " + monitor.queryStatisticsInfo(request).getData());
    }
}
